/*
 * Splits favorites across two stores. Vacancy and CV favorites are read and changed through the
 * remote service, with responses mapped into light domain models, while company favorites live
 * only in the local DAO. Every company operation first loads the signed-in local user and keys
 * rows by that user's userRvr id. All methods return lazy Rx types, so no request or database work
 * starts until the caller subscribes.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.data.database.dao.FavoriteCompanyDao
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.FavoriteCompanyModel
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.repo.FavoritesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.services.FavoritesService

import io.reactivex.Completable
import io.reactivex.Single

class FavoritesRepoImpl(
        private val favoriteCompanyDao: FavoriteCompanyDao,
        private val usersRepo: UsersRepo,
        private val favoritesService: FavoritesService
) : FavoritesRepo {

    override fun getFavoritesVacancies(): Single<List<VacancyLightModel>> {
        return favoritesService.getFavoritesVacancies()
                .map { response ->
                    response.map { vacancyResponse -> VacancyLightModel(vacancyResponse) }
                }
    }

    override fun getFavoritesCvs(): Single<List<CvLightModel>> {
        return favoritesService.getFavoritesCvs()
                .map { response -> response.map { cvResponse -> CvLightModel(cvResponse) } }
    }

    /**
     * The DAO read runs inside map once the user arrives. A null userRvr passes a null id straight
     * through, and an empty DAO result becomes an empty list.
     */
    override fun getFavoritesCompanies(): Single<List<FavoriteCompanyModel>> {
        return usersRepo.getSelfLocalUser()
                .map { user -> favoriteCompanyDao.getAllByUserId(user.userRvr?.id) }
                .map { favoriteCompanies -> favoriteCompanies.map { FavoriteCompanyModel(it) } }
    }

    override fun saveVacancyInFavorite(companyCode: String, vacancyId: String): Completable {
        return favoritesService.saveVacancyInFavorite(companyCode, vacancyId)
    }

    override fun removeVacancyFromFavorite(companyCode: String, vacancyId: String): Completable {
        return favoritesService.removeVacancyFromFavorite(companyCode, vacancyId)
    }

    override fun saveCvInFavorite(candidateId: String, cvId: String): Completable {
        return favoritesService.saveCvInFavorite(candidateId, cvId)
    }

    override fun removeCvFromFavorite(candidateId: String, cvId: String): Completable {
        return favoritesService.removeCvFromFavorite(candidateId, cvId)
    }

    /**
     * The insert runs as a side effect in doOnSuccess, and ignoreElement drops the user, so the
     * Completable completes only after the write. An exception from loading the user or from the
     * DAO reaches onError instead.
     */
    override fun saveCompanyInFavorite(company: CompanyModel): Completable {
        return usersRepo.getSelfLocalUser()
                .doOnSuccess { user -> favoriteCompanyDao.insert(company.toFavoriteCompanyEntity(user.userRvr?.id)) }
                .ignoreElement()
    }

    /**
     * Both the company id and the current user's id are passed, matching how saveCompanyInFavorite
     * tags each row with the user id.
     */
    override fun removeCompanyFromFavorite(companyId: String): Completable {
        return usersRepo.getSelfLocalUser()
                .doOnSuccess { user -> favoriteCompanyDao.deleteByCompanyIdAndUserId(companyId, user.userRvr?.id) }
                .ignoreElement()
    }
}
