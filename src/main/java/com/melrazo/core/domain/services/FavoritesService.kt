/*
 * Contract for favorite CVs and vacancies, each with list, save and remove calls; save and remove
 * only signal completion.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.response.CvLightResponse
import com.melrazo.core.data.network.response.VacancyLightResponse

import io.reactivex.Completable
import io.reactivex.Single

interface FavoritesService {

    fun getFavoritesCvs(): Single<List<CvLightResponse>>

    /**
     * A CV is addressed by candidate id plus CV id, and a vacancy by company code plus vacancy id.
     */
    fun saveCvInFavorite(candidateId: String, cvId: String): Completable

    fun removeCvFromFavorite(candidateId: String, cvId: String): Completable

    fun getFavoritesVacancies(): Single<List<VacancyLightResponse>>

    fun saveVacancyInFavorite(companyCode: String, vacancyId: String): Completable

    fun removeVacancyFromFavorite(companyCode: String, vacancyId: String): Completable
}
