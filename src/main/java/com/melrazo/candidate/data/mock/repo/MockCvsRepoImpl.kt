/*
 * Implements CvsRepo over an in-memory list of CVs kept in a BehaviorSubject, which starts with
 * one test CV under a random id. create appends to that list, setVisibility replaces the matching
 * entry, delete removes it, and getListForUser reads the current list after a delay. The other
 * calls return fixed test models, pass through to ProfileRepo, or record a view in CvViewedDao.
 */
package com.melrazo.candidate.data.mock.repo

import com.melrazo.candidate.extension.withProfile
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.core.data.database.dao.CvViewedDao
import com.melrazo.core.data.database.entity.CvViewedEntity
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.CvVisibilityModel
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.update
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

internal class MockCvsRepoImpl(
    private val cvViewedDao: CvViewedDao,
    private val usersRepo: UsersRepo,
    private val profileRepo: ProfileRepo
) : CvsRepo {
    @OptIn(ExperimentalUuidApi::class)
    private val modelsSubject: BehaviorSubject<List<CvModel>> = BehaviorSubject.createDefault(listOf(
        CvModel.testInstance().copy(
            id = Uuid.random().toString()
        )
    ))

    /**
     * The list is read only after the two-second timer fires, so CVs created during the wait are
     * included.
     */
    override fun getListForUser(): Single<List<CvModel>> = Single.timer(2, TimeUnit.SECONDS).flatMap {
        modelsSubject.firstOrError()
    }

    override fun getCountShown(): Single<Int> = Single.timer(2, TimeUnit.SECONDS).map { 0 }

    override fun getById(cvId: String): Single<CvModel> = Single.just(CvModel.testInstance())

    /**
     * The fetched profile is merged into the given params by withProfile.
     */
    override fun importFromProfile(params: CvParams): Single<CvParams> = profileRepo.getProfile().map(params::withProfile)

    @OptIn(ExperimentalUuidApi::class)
    override fun create(params: CvParams): Single<CvModel> = Single.just(Uuid.random().toString())
        .map { id ->
            CvModel(
                localId = -1L,
                serverId = id,
                isSynchronized = false,
                params = params
            )
        }
        .doOnSuccess { model -> modelsSubject.update { it + model } }

    /**
     * Always fails with the read-only error and leaves the list unchanged.
     */
    override fun updatePublishDate(cvId: String): Single<CvModel> = Single.error(ServerException.managerIsReadonly())

    /**
     * If no CV has cvId, first throws NoSuchElementException and the returned Single fails with
     * it.
     */
    override fun setVisibility(cvId: String, visibility: VisibilityType, blacklistCompanies: List<CompanyBlackListModel>?)
            : Single<CvVisibilityModel> = modelsSubject.firstOrError().map { models ->
                val model = models.first { it.id == cvId }
                // The branch below checks hasApplication on this template result, not on the
                // stored CV.
                val result = CvVisibilityModel.testInstance()
                // A CV with an application is always made visible to all
                val cv = if (result.hasApplication) model.copy(visibility = VisibilityType.VISIBLE_TO_ALL)
                else model.copy(visibility = visibility, blacklistCompanies = blacklistCompanies)
                // Only the entry with the matching id is replaced; the order of the others is
                // kept.
                modelsSubject.update { it.map { i -> if (i.id == cv.id) cv else i } }

                result.copy(data = cv)
            }

    /**
     * userId is null when the local user has no userRvr; the user model itself is then dropped.
     */
    override fun setViewed(cvId: String): Completable = usersRepo.getSelfLocalUser()
        .doOnSuccess { model -> cvViewedDao.insert(CvViewedEntity(cvId = cvId, userId = model.userRvr?.id)) }
        .ignoreElement()

    override fun createInvitation(
        text: String,
        candidateId: String,
        companyId: String,
        vacancyId: String,
        cvId: String
    ): Completable = Completable.complete()

    override fun getClientTests(): Single<List<ClientTestModel>> =
        Single.timer(1, TimeUnit.SECONDS).map { ClientTestModel.testInstances() }

    override fun getCvByCandidate(cvId: String, candidateId: String): Single<CvModel> =
        Single.timer(1, TimeUnit.SECONDS).map { CvModel.testInstance() }

    /**
     * An unknown cvId leaves every CV in place and still emits a result whose data is null.
     */
    override fun delete(cvId: String): Single<CvVisibilityModel> =
        modelsSubject.firstOrError().map { models ->
            val result = CvVisibilityModel.testInstance()
            modelsSubject.update { models.filter { it.id != cvId } }
            result.copy(data = null)
        }
}
