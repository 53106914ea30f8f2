/*
 * Serves the metro list network-first with a database cache. getMetro asks the API and, on any
 * error, falls back to the stored entities. Each successful nonempty result is written back into
 * the cache. The per-city query goes straight to the API with no fallback.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.MetroDao
import com.melrazo.core.data.database.entity.MetroEntity
import com.melrazo.core.data.network.response.MetroResponse
import com.melrazo.core.data.network.service.api.MetroApi
import com.melrazo.core.domain.services.MetroService

import io.reactivex.Single

internal class MetroServiceImpl(
    private val api: MetroApi,
    private val dao: MetroDao
) : MetroService {

    /**
     * Because doOnSuccess comes after the fallback, a list read from the cache is also deleted and
     * reinserted.
     */
    override fun getMetro(): Single<List<MetroResponse>> {
        return api.getMetro()
            .onErrorResumeNext { getMetroFromDataBase(it) }
            .doOnSuccess { updateMetroInDataBase(it) }
    }

    override fun getMetroByCityCode(cityCode: String): Single<List<MetroResponse>> {
        return api.getMetroByCityCode(cityCode)
    }

    // Falls back to the cached list; an empty cache re-emits the original network error.
    private fun getMetroFromDataBase(throwable: Throwable): Single<List<MetroResponse>> =
        dao.getAll()
            .map { list -> list.mapNotNull { it.model } }
            .flatMap { if (it.isEmpty()) Single.error(throwable) else Single.just(it) }

    /**
     * An empty list leaves the cache untouched; otherwise old rows are cleared first, so only the
     * latest list remains.
     */
    private fun updateMetroInDataBase(response: List<MetroResponse>) {
        if (response.isEmpty()) return
        dao.deleteAll()
        dao.insertAll(response.map { MetroEntity(it) })
    }

}
