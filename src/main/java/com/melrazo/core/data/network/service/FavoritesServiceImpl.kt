/*
 * Forwards favorites calls to FavoritesApi: two reads return light vacancy or CV lists, and four
 * mutations return Completable. Nothing is cached here, so a caller must fetch the lists again to
 * see the effect of a save or remove.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.response.CvLightResponse
import com.melrazo.core.data.network.response.VacancyLightResponse
import com.melrazo.core.data.network.service.api.FavoritesApi
import com.melrazo.core.domain.services.FavoritesService

import io.reactivex.Completable
import io.reactivex.Single

class FavoritesServiceImpl(private val api: FavoritesApi) : FavoritesService {

    override fun getFavoritesVacancies(): Single<List<VacancyLightResponse>> {
        return api.getFavoritesVacancies()
    }

    override fun getFavoritesCvs(): Single<List<CvLightResponse>> {
        return api.getFavoritesCvs()
    }

    /**
     * A vacancy favorite is identified by company code plus vacancy id, while a CV favorite uses
     * candidate id plus CV id. Both strings are passed in the same order they arrive, so swapping
     * the two arguments targets a different item.
     */
    override fun saveVacancyInFavorite(companyCode: String, vacancyId: String): Completable {
        return api.saveVacancyInFavorite(companyCode, vacancyId)
    }

    override fun removeVacancyFromFavorite(companyCode: String, vacancyId: String): Completable {
        return api.removeVacancyFromFavorite(companyCode, vacancyId)
    }

    override fun removeCvFromFavorite(candidateId: String, cvId: String): Completable {
        return api.removeCvFromFavorite(candidateId, cvId)
    }

    override fun saveCvInFavorite(candidateId: String, cvId: String): Completable {
        return api.saveCvInFavorite(candidateId, cvId)
    }
}
