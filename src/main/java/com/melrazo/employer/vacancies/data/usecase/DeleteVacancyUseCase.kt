/*
 * Deletes a vacancy on the server and also marks or removes its stored copy, for the base delete
 * flow. The base class receives the app, resources and navigation collaborators, and its
 * showSuccessSnackbarIfNeeded gets each server response.
 */
package com.melrazo.employer.vacancies.data.usecase

import com.melrazo.core.data.database.dao.VacanciesDao
import com.melrazo.core.data.usecase.base.BaseDeleteModelUseCase
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import io.reactivex.Completable
import io.reactivex.Single

class DeleteVacancyUseCase(
    private val dao: VacanciesDao,
    private val repo: VacanciesRepo,
    appRepo: AppRepo,
    resourcesRepo: ResourcesRepo,
    navigationManager: NavigationManager
) : BaseDeleteModelUseCase<VacancyModel>(appRepo, resourcesRepo, navigationManager) {

    /**
     * The Boolean is true only when the deleted vacancy has no application, so a response with
     * hasApplication = true yields false.
     */
    override fun removeNetworkModel(model: VacancyModel): Single<Boolean> =
        repo.deleteVacancy(model.id)
            .doOnSuccess { showSuccessSnackbarIfNeeded(it) }
            .map { it.hasApplication.not() }

    /**
     * This is a soft delete: the row is kept with isDeleted = true, and an unknown id completes
     * without writing anything.
     */
    override fun markForRemovalLocalModel(id: Long): Completable {
        val entity = dao.getById(id)?.copy(isDeleted = true)
        return entity?.let {
            dao.update(it)
        } ?: Completable.complete()
    }

    /**
     * Deletes the row by localId, whereas markForRemovalLocalModel keeps it.
     */
    override fun removeLocalModel(model: VacancyModel): Completable =
        dao.deleteById(model.localId)
}
