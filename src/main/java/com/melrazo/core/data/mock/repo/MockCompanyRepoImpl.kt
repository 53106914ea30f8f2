/*
 * Implements CompanyRepo with fixed test instances in place of remote calls, while keeping the
 * user's own company in local prefs and in a BehaviorSubject. Reads combine the test data with
 * usersRepo.selfLocalUser and favoriteCompanyDao. Every call that yields the user's own company
 * goes through updateSelfLocalCompany, which saves it to prefs and then emits it. This keeps prefs
 * and observers in step.
 */
package com.melrazo.core.data.mock.repo

import android.app.Application
import com.melrazo.core.data.database.dao.FavoriteCompanyDao
import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.data.network.request.EsiaBindCompanyRequest
import com.melrazo.core.data.network.request.UpdateManagerRelationRequest
import com.melrazo.core.data.network.response.CompanyUnitsResponse
import com.melrazo.core.data.prefs.LocalUserPrefs
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.company.CommonCompanyModel
import com.melrazo.core.domain.models.company.CompaniesModel
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.CompanyParams
import com.melrazo.core.domain.models.company.SearchCompanyParams
import com.melrazo.core.domain.models.company.StateProgramModel
import com.melrazo.core.domain.models.users.UserRvrModel
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.toFileUpdateRequest
import com.melrazo.core.presentation.util.glide.SquareCenterCrop
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import android.net.Uri

class MockCompanyRepoImpl(
  private val localUserPrefs: LocalUserPrefs,
  private val favoriteCompanyDao: FavoriteCompanyDao,
  private val usersRepo: UsersRepo,
  private val app: Application
) : CompanyRepo {
  /**
   * Seeded from localUserPrefs.selfCompany at construction. A BehaviorSubject replays its latest
   * value, so every new subscriber at once gets the last saved company.
   */
  private val selfLocalCompany: BehaviorSubject<CommonCompanyModel> =
    BehaviorSubject.createDefault(CommonCompanyModel(localUserPrefs.selfCompany))

  override fun observeSelfLocalCompany(): Observable<CommonCompanyModel> =
    selfLocalCompany

  override fun removeSelfLocalCompany() {
    // Clearing emits and stores an empty CommonCompanyModel instead of completing the subject, so
    // observers keep receiving later updates.
    updateSelfLocalCompany(CommonCompanyModel())
  }

  override fun loadSelfRemoteCompany(): Completable =
    usersRepo.getSelfLocalUser()
      .flatMap { users ->
        val relationCompanyId = users.userRvr
          ?.relationCompanyId
        // If the user has no userRvr or no relationCompanyId, the chain fails with
        // IllegalStateException before getCompany runs. Neither prefs nor the subject change.
        when (relationCompanyId) {
          null -> Single.error(IllegalStateException("relationCompanyId is null"))
          else -> Single.just(relationCompanyId)
        }
      }
      .flatMap { companyId -> getCompany(companyId) }
      .map { CommonCompanyModel(it) }
      .doOnSuccess { this.updateSelfLocalCompany(it) }
      .ignoreElement()

  /**
   * Prefs are written before onNext, so a subscriber that reads prefs on emission already sees the
   * new company.
   */
  private fun updateSelfLocalCompany(commonCompany: CommonCompanyModel) {
    localUserPrefs
      .selfCompany = commonCompany.company

    selfLocalCompany.onNext(commonCompany)
  }

  override fun getCompany(companyId: String): Single<CompanyModel> =
    Single.just(CompanyModel.testInstance())
      .zipWith(usersRepo.getSelfLocalUser(), { company, users ->
        val userRvr = users.userRvr
        // The DAO is queried synchronously inside the zip combiner, on whichever thread emits the
        // user. With no userRvr, a null id is passed.
        val favoriteCompanies = favoriteCompanyDao.getAllByUserId(userRvr?.id)
        // For example, a DAO list holding an entry whose companyId equals company.id gives
        // isFavorite true. An empty list gives false.
        val isFavorite = favoriteCompanies.any { it.companyId == company.id }
        company.copy(inFavorite = isFavorite)
      })

  /**
   * The params conversion still runs, so an exception there ends the Single with an error and the
   * saved company stays unchanged.
   */
  override fun updateCompany(params: CompanyParams): Single<CompanyModel> =
    Single.just(params)
      .map { params.toUpdateCompanyRequest(app) }
      .map { CompanyModel.testInstance() }
      .doOnSuccess { updateSelfLocalCompany(CommonCompanyModel(it)) }

  /**
   * Single.just evaluates its argument when this method is called, so the file conversion runs
   * eagerly, before subscription, and may throw directly to the caller.
   */
  override fun uploadCompanyLogo(imageUri: Uri): Single<CompanyModel> =
    Single.just(imageUri.toFileUpdateRequest(app, SquareCenterCrop()))
      .map { CompanyModel.testInstance() }
      .doOnSuccess { updateSelfLocalCompany(CommonCompanyModel(it)) }

  override fun searchCompany(params: SearchCompanyParams): Single<CompaniesModel> =
    Single.just(CompaniesModel.testInstance())

  override fun searchForBlackList(query: String): Single<List<CompanyBlackListModel>> =
    Single.just(CompanyBlackListModel.testInstances())

  /**
   * Always signals onError, so callers must handle the error path.
   */
  override fun getCompanyRegistrationInEsia(): Single<CompanyUnitsResponse> =
    Single.error(UnsupportedOperationException())

  override fun saveCompanyRegistrationFromEsia(managerRole: ManagerRoleType, commonCompany: Boolean): Single<UserRvrModel> {
    // The request is built but never sent by the mock
    val request = EsiaBindCompanyRequest(
      role = managerRole,
      common = commonCompany
    )
    return Single.just(UserRvrModel.testInstance())
  }

  override fun updateManagerRole(id: String, role: ManagerRoleType): Completable {
    // The request is built but never sent by the mock
    val request = UpdateManagerRelationRequest(
      id = id,
      role = role
    )

    // A role change replaces the user's own company with the test instance and notifies observers.
    // The Completable carries no value.
    return Single.just(CompanyModel.testInstance())
      .map { CommonCompanyModel(it) }
      .doOnSuccess { updateSelfLocalCompany(it) }
      .ignoreElement()
  }

  /**
   * Returns a one-element list holding EMPTY, not an empty list.
   */
  override fun getStatePrograms(): Single<List<StateProgramModel>> =
    Single.just(listOf(StateProgramModel.EMPTY))

}
