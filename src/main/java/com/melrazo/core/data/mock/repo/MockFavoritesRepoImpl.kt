/*
 * Stores favorite companies per user through FavoriteCompanyDao, using the id of the current local
 * user from UsersRepo. Vacancy and CV favorites return fixed test instances, and their save and
 * remove calls complete without doing anything. Each company operation first resolves the user, so
 * it runs only after getSelfLocalUser succeeds and fails if that call fails.
 */
package com.melrazo.core.data.mock.repo

import com.melrazo.core.data.database.dao.FavoriteCompanyDao
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.FavoriteCompanyModel
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.repo.FavoritesRepo
import com.melrazo.core.domain.repo.UsersRepo
import io.reactivex.Completable
import io.reactivex.Single

class MockFavoritesRepoImpl(
    private val favoriteCompanyDao: FavoriteCompanyDao,
    private val usersRepo: UsersRepo
) : FavoritesRepo {

    override fun getFavoritesVacancies(): Single<List<VacancyLightModel>> {
        return Single.just(listOf(VacancyLightModel.testInstance()))
    }

    override fun getFavoritesCvs(): Single<List<CvLightModel>> {
        return Single.just(listOf(CvLightModel.testInstance()))
    }

    override fun getFavoritesCompanies(): Single<List<FavoriteCompanyModel>> {
        // The user id is null when userRvr is null, and it goes to the DAO unchanged.
        return usersRepo.getSelfLocalUser()
            .map { userModel ->
                return@map favoriteCompanyDao
                    .getAllByUserId(userModel.userRvr?.id)
                    .map { FavoriteCompanyModel(it) }
            }
    }

    override fun saveVacancyInFavorite(companyCode: String, vacancyId: String): Completable {
        return Completable.complete()
    }

    override fun removeVacancyFromFavorite(companyCode: String, vacancyId: String): Completable {
        return Completable.complete()
    }

    override fun saveCvInFavorite(candidateId: String, cvId: String): Completable {
        return Completable.complete()
    }

    override fun removeCvFromFavorite(candidateId: String, cvId: String): Completable {
        return Completable.complete()
    }

    override fun saveCompanyInFavorite(company: CompanyModel): Completable {
        return usersRepo.getSelfLocalUser()
            .doOnSuccess {
                // The insert runs as a side effect of doOnSuccess. ignoreElement then drops the
                // user, so the Completable finishes only after the insert returns. An insert
                // exception surfaces as onError.
                favoriteCompanyDao.insert(company.toFavoriteCompanyEntity(it.userRvr?.id))
            }
            .ignoreElement()
    }

    override fun removeCompanyFromFavorite(companyId: String): Completable {
        return usersRepo.getSelfLocalUser()
            .doOnSuccess {
                // Both the company id and the current user's id are passed to the DAO, so the
                // delete is keyed by this user as well as by the company.
                favoriteCompanyDao.deleteByCompanyIdAndUserId(companyId, it.userRvr?.id)
            }
            .ignoreElement()
    }
}
