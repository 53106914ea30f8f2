/*
 * Wraps the metro service and converts each raw item it returns into a MetroModel, either for the
 * full list or for a single city code.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.domain.models.vacancy.MetroModel
import com.melrazo.core.domain.repo.MetroRepo
import com.melrazo.core.domain.services.MetroService

import io.reactivex.Single

class MetroRepoImpl(private val metroService: MetroService) : MetroRepo {

    override fun getMetro(): Single<List<MetroModel>> {
        return metroService.getMetro()
            .map { metro -> metro.map { MetroModel(it) } }
    }

    /**
     * The city code is passed to the service unchanged, and an empty result stays an empty list.
     */
    override fun getMetroByCityCode(cityCode: String): Single<List<MetroModel>> {
        return metroService.getMetroByCityCode(cityCode)
            .map { metro -> metro.map { MetroModel(it) } }
    }
}
