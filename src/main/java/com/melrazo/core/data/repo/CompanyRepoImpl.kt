/*
 * Implements the company repository by combining server calls with a cached copy of the current
 * user's own company. That cache lives in LocalUserPrefs and in a BehaviorSubject seeded from
 * prefs at construction. Every successful self-company load, update, logo upload or role change
 * goes through updateSelfLocalCompany, so prefs and observers stay in step. Single-company reads
 * join the server response with the favorites stored locally for the current user.
 */
package com.melrazo.core.data.repo

import android.app.Application
import android.net.Uri

import com.melrazo.core.data.database.dao.FavoriteCompanyDao
import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.data.network.request.EsiaBindCompanyRequest
import com.melrazo.core.data.network.request.UpdateManagerRelationRequest
import com.melrazo.core.data.network.response.CompanyUnitsResponse
import com.melrazo.core.data.network.service.api.CompaniesApi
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
import com.melrazo.core.domain.services.CompaniesService
import com.melrazo.core.presentation.extension.toFileUpdateRequest
import com.melrazo.core.presentation.util.glide.SquareCenterCrop

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class CompanyRepoImpl(
	private val companiesApi: CompaniesApi,
	private val localUserPrefs: LocalUserPrefs,
	private val favoriteCompanyDao: FavoriteCompanyDao,
	private val companiesService: CompaniesService,
	private val usersRepo: UsersRepo,
	private val app: Application
) : CompanyRepo {
	/**
	 * Seeded synchronously from prefs, so a new subscriber immediately receives the last saved
	 * company before any network call finishes.
	 */
	private val selfLocalCompany = BehaviorSubject.createDefault(CommonCompanyModel(localUserPrefs.selfCompany))

	override fun observeSelfLocalCompany(): Observable<CommonCompanyModel> =
		selfLocalCompany

	/**
	 * Clearing stores an empty CommonCompanyModel, so observers receive that empty value rather
	 * than a completion.
	 */
	override fun removeSelfLocalCompany() =
		updateSelfLocalCompany(CommonCompanyModel())

	/**
	 * Fails with IllegalStateException when the local user has no userRvr or no relationCompanyId.
	 * Otherwise it reuses getCompany, so the cached company also carries the favorite flag.
	 */
	override fun loadSelfRemoteCompany(): Completable =
		usersRepo.getSelfLocalUser()
			.flatMap { user ->
				user.userRvr?.relationCompanyId?.let { Single.just(it) }
					?: Single.error(IllegalStateException("relationCompanyId is null"))
			}
			.flatMap { relationCompanyId -> getCompany(relationCompanyId) }
			.map { CommonCompanyModel(it) }
			.doOnSuccess { updateSelfLocalCompany(it) }
			.ignoreElement()

	/**
	 * zipWith emits only after both the company request and the local user lookup succeed, and an
	 * error from either fails the whole result.
	 */
	override fun getCompany(companyId: String): Single<CompanyModel> =
		companiesService.getCompany(companyId)
			.map(CompanyModel.Companion::invoke)
			.zipWith(usersRepo.getSelfLocalUser()) { company, selfLocalUser ->
				val isFavorite = favoriteCompanyDao.getAllByUserId(selfLocalUser.userRvr?.id).any { it.companyId == company.id }
				// isFavorite is true only when the DAO returns a row for this user whose companyId
				// equals the fetched company's id.
				company.copy(inFavorite = isFavorite)
			}

	/**
	 * The request is built inside map, so a conversion error arrives through onError instead of
	 * being thrown from this call.
	 */
	override fun updateCompany(params: CompanyParams): Single<CompanyModel> =
		Single.just(params)
			.map { params.toUpdateCompanyRequest(app) }
			.flatMap(companiesService::updateCompany)
			.map(CompanyModel.Companion::invoke)
			.doOnSuccess { updateSelfLocalCompany(CommonCompanyModel(it)) }

	/**
	 * Single.just evaluates toFileUpdateRequest immediately when this method is called, so an
	 * error there is thrown to the caller rather than emitted.
	 */
	override fun uploadCompanyLogo(imageUri: Uri): Single<CompanyModel> =
		Single.just(imageUri.toFileUpdateRequest(app, SquareCenterCrop()))
			.flatMap(companiesService::uploadCompanyLogo)
			.map(CompanyModel.Companion::invoke)
			.doOnSuccess { updateSelfLocalCompany(CommonCompanyModel(it)) }

	override fun searchCompany(params: SearchCompanyParams): Single<CompaniesModel> =
		Single.just(params)
			.map(SearchCompanyParams::toSearchCompanyRequest)
			.flatMap(companiesApi::searchCompany)
			.map(::CompaniesModel)

	/**
	 * A null mapping result becomes an empty list, so subscribers never receive null.
	 */
	override fun searchForBlackList(query: String): Single<List<CompanyBlackListModel>> =
		companiesApi.searchForBlackList(query)
			.map { CompanyBlackListModel.invoke(it) ?: emptyList() }

	override fun getCompanyRegistrationInEsia(): Single<CompanyUnitsResponse> =
		companiesService.getCompanyRegistrationInEsia()

	/**
	 * Returns only the user model and leaves the cached company unchanged.
	 */
	override fun saveCompanyRegistrationFromEsia(
		managerRole: ManagerRoleType,
		commonCompany: Boolean
	): Single<UserRvrModel> =
		companiesService.saveCompanyRegistrationFromEsia(
			EsiaBindCompanyRequest(
				managerRole,
				commonCompany
			)
		)
			.map(::UserRvrModel)

	/**
	 * The company returned by the server replaces the cache, while callers get only completion.
	 */
	override fun updateManagerRole(id: String, role: ManagerRoleType): Completable =
		companiesService.updateManagerRole(UpdateManagerRelationRequest(id, role))
			.map(CompanyModel.Companion::invoke)
			.map { CommonCompanyModel(it) }
			.doOnSuccess(::updateSelfLocalCompany)
			.ignoreElement()

	override fun getStatePrograms(): Single<List<StateProgramModel>> =
		companiesService.getStatePrograms()
			.map { list -> list.map { StateProgramModel(it) } }

	/**
	 * Prefs are written before emitting, so a subscriber that reads prefs on emission sees the new
	 * value.
	 */
	private fun updateSelfLocalCompany(commonCompany: CommonCompanyModel) {
		localUserPrefs.selfCompany = commonCompany.company
		selfLocalCompany.onNext(commonCompany)
	}
}
