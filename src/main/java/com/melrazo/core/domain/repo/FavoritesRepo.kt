/*
 * Keeps favorites for companies, vacancies and CVs, each kind with get, save and remove. Keys
 * differ by kind: a company is saved from a full CompanyModel but removed by id, a vacancy needs
 * company code plus vacancy id, and a CV needs candidate id plus CV id. Vacancy and CV lists come
 * back as light models.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.FavoriteCompanyModel
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import io.reactivex.Completable
import io.reactivex.Single

interface FavoritesRepo {

    fun getFavoritesCompanies(): Single<List<FavoriteCompanyModel>>

    fun saveCompanyInFavorite(company: CompanyModel): Completable

    fun removeCompanyFromFavorite(companyId: String): Completable

    fun getFavoritesVacancies(): Single<List<VacancyLightModel>>

    fun saveVacancyInFavorite(companyCode: String, vacancyId: String): Completable

    fun removeVacancyFromFavorite(companyCode: String, vacancyId: String): Completable

    fun getFavoritesCvs(): Single<List<CvLightModel>>

    fun saveCvInFavorite(candidateId: String, cvId: String): Completable

    fun removeCvFromFavorite(candidateId: String, cvId: String): Completable
}
