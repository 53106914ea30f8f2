/*
 * Loads nationalities network-first. The API result is returned and stored, and an API error is
 * answered from the cached entities instead. The call fails only when the cache is empty too.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.NationalitiesDao
import com.melrazo.core.data.database.entity.NationalityEntity
import com.melrazo.core.data.network.response.Nationality
import com.melrazo.core.data.network.service.api.NationalitiesApi
import com.melrazo.core.domain.services.NationalitiesService

import io.reactivex.Single

internal class NationalitiesServiceImpl(
    private val api: NationalitiesApi,
    private val dao: NationalitiesDao
) : NationalitiesService {

    /**
     * Success from either source runs the cache update, so a list that came from the cache is
     * rewritten unchanged.
     */
    override fun getNationalities(): Single<List<Nationality>> {
        return api.getNationalities()
            .onErrorResumeNext { getNationalitiesFromDataBase(it) }
            .doOnSuccess { updateNationalitiesInDataBase(it) }
    }

    // Falls back to the cached list; an empty cache re-emits the original network error.
    private fun getNationalitiesFromDataBase(throwable: Throwable): Single<List<Nationality>> =
        dao.getAll()
            .map { list -> list.mapNotNull { it.model } }
            .flatMap { if (it.isEmpty()) Single.error(throwable) else Single.just(it) }

    /**
     * Skipping an empty result keeps the last nonempty list available as the fallback.
     */
    private fun updateNationalitiesInDataBase(response: List<Nationality>) {
        if (response.isEmpty()) return
        dao.deleteAll()
        dao.insertAll(response.map { NationalityEntity(it) })
    }

}
