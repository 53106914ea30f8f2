/*
 * Serves vacancies from an in-memory list held in a BehaviorSubject, seeded with two test
 * vacancies. createVacancy, setVisibility and deleteVacancy replace that list through update, so
 * later reads by getVacanciesForEmployer see their changes. getVacancies and setVacancyViewed
 * instead go through the viewed-vacancy DAO, keyed by the current local user's userRvr id. The
 * remaining calls return fixed test instances, complete at once or fail.
 */
package com.melrazo.core.data.mock.repo

import com.melrazo.core.data.database.dao.VacancyViewedDao
import com.melrazo.core.data.database.entity.VacancyViewedEntity
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.vacancy.VacanciesLightModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.models.vacancy.VacancyVisibilityModel
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.core.extension.update
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class MockVacanciesRepoImpl(
    private val vacancyViewedDao: VacancyViewedDao,
    private val usersRepo: UsersRepo
) : VacanciesRepo {
    /**
     * createDefault means firstOrError always gets a value. Each update swaps in a whole new list
     * rather than changing the old one. The seed holds ids "0" and "1", and the second is hidden.
     */
    private val modelsSubject = BehaviorSubject.createDefault(
        listOf(
            VacancyModel.testInstance().copy(
                id = "0",
            ),
            VacancyModel.testInstance().copy(
                id = "1",
                visibility = VisibilityType.HIDDEN,
                name = "Водитель",
            ),
        )
    )

    @OptIn(ExperimentalUuidApi::class)
    override fun createVacancy(params: VacancyParams): Single<VacancyModel> {

        // Every subscription draws a fresh random UUID string as the id. The model is appended to
        // the list only once it has been built.
        return Single.just(Uuid.random().toString())
            .map { id ->
                VacancyModel(
                    localId = -1,
                    serverId = id,
                    isSynchronized = false,
                    params = params
                )
            }
            .doOnSuccess { newModel ->
                modelsSubject.update { list -> list + newModel }
            }
    }
    /**
     * Both ids are ignored, so every call returns the same test vacancy.
     */
    override fun getVacancyByCompany(vacancyId: String, companyId: String): Single<VacancyModel> =
        Single.just(VacancyModel.testInstance())

    /**
     * Every subscription fails with UnsupportedOperationException.
     */
    override fun updateVacancyPublishDate(vacancyId: String): Single<VacancyModel> =
        Single.error(UnsupportedOperationException())


    /**
     * After a two-second wait it emits the list the subject holds at that moment, so changes made
     * during the wait are included.
     */
    override fun getVacanciesForEmployer(): Single<List<VacancyModel>> =
        Single.timer(2, TimeUnit.SECONDS)
            .flatMap { modelsSubject.firstOrError() }
            .map { it }

    /**
     * The request built from filterParams is discarded, and the items always come from
     * VacanciesLightModel.testInstance.
     */
    override fun getVacancies(filterParams: VacancyFilterParams): Single<VacanciesLightModel> =
        Single.just(filterParams)
            .map { it.toVacanciesRequest() }
            .map {
                VacanciesLightModel.testInstance()
            }
            .zipWith(
                usersRepo.getSelfLocalUser()
            ) { cvs, commonUser ->
                Pair(cvs, commonUser)
            }.map {
                // Mark vacancies already viewed by the current user
                val allSetViewedVacanciesIds = vacancyViewedDao.getVacancyIdsByUserId(it.second.userRvr?.id)
                // If userRvr is null, the DAO is queried with a null user id.
                it.first.copy(
                    result = it.first.result.map {
                        // Each item is marked by whether its id is among the stored ids. For
                        // example, stored ids {"1"} flag only the item whose id is "1".
                        it.copy(isViewed = allSetViewedVacanciesIds.contains(it.id))
                    }

                )
            }

    override fun setVisibility(
        vacancyId: String,
        visibility: VisibilityType
    ): Single<VacancyVisibilityModel> = modelsSubject.firstOrError()
        .map {
            // If no vacancy has this id, first throws NoSuchElementException and the Single fails.
            it.first { view -> view.id == vacancyId }
        }
        .map {
            val model = VacancyVisibilityModel.testInstance()
            // A vacancy with an application is always made visible to all
            val vacancyModelUpdated = if (model.hasApplication) {
                it.copy(visibility = VisibilityType.VISIBLE_TO_ALL)
            } else {
                it.copy(visibility = visibility)
            }
            // Only the entry with the matching id is replaced, and list order is kept.
            modelsSubject.update { list ->
                list.map { view ->
                    if (view.id == vacancyModelUpdated.id) {
                        vacancyModelUpdated
                    } else {
                        view
                    }
                }
            }
            // The returned test model carries the changed vacancy.
            model.copy(data = vacancyModelUpdated)
        }

    override fun deleteVacancy(vacancyId: String): Single<VacancyVisibilityModel> =
        modelsSubject.firstOrError()
            .map {
                val model = VacancyVisibilityModel.testInstance()
                // The new list is built from the snapshot read by firstOrError, dropping every
                // entry with this id. An unknown id leaves the list as it was.
                modelsSubject.update { _ ->
                    it.filter { view ->
                        view.id != vacancyId
                    }
                }
                // The result carries no vacancy.
                model.copy(data = null)
            }

    /**
     * Both arguments are ignored, and a test vacancy is emitted after two seconds.
     */
    override fun deleteVacancyPhoto(
        vacancyId: String,
        fileIds: List<String>
    ): Single<VacancyModel> =
        Single.timer(2, TimeUnit.SECONDS)
            .map { VacancyModel.testInstance() }

    /**
     * Completes at once and records nothing.
     */
    override fun createResponse(
        text: String,
        cvId: String,
        vacancyId: String,
        companyId: String
    ): Completable
        = Completable.complete()

    override fun setVacancyViewed(vacancyId: String): Completable =
        usersRepo.getSelfLocalUser()
            .doOnSuccess{
                // Each call inserts one row pairing the vacancy id with the user's userRvr id. If
                // getting the local user fails, the Completable fails and nothing is inserted.
                vacancyViewedDao.insert(
                    VacancyViewedEntity(
                        vacancyId = vacancyId,
                        userId = it.userRvr?.id
                    )
                )
            }
        .ignoreElement()

}
