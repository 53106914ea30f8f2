/*
 * Updates vacancies on the server through VacanciesRepo and copies the results into the matching
 * local VacanciesDao rows. Changes to the publish date and to visibility call the network first.
 * They then rewrite the stored row found by localId, using a transform over VacancyParams, and
 * mark it synchronized. The standalone setVisibility path also shows snackbars. On failure it
 * stores the requested visibility as unsynchronized and then rethrows the error.
 */
package com.melrazo.core.data.usecase

import com.melrazo.core.data.database.dao.VacanciesDao
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.usecase.base.BaseUpdateModelUseCase
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.models.vacancy.VacancyVisibilityModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.VacanciesRepo

import io.reactivex.Completable
import io.reactivex.Single

class UpdateVacancyUseCase(
    private val dao: VacanciesDao,
    private val repo: VacanciesRepo,
    appRepo: AppRepo,
    resourcesRepo: ResourcesRepo,
    networkProvider: NetworkProvider,
    navigationManager: NavigationManager,
) : BaseUpdateModelUseCase<VacancyModel>(appRepo, resourcesRepo, networkProvider, navigationManager) {

    /**
     * Emits the server's vacancy only after the local row has been replaced with its params, so
     * subscribers get it once storage is updated.
     */
    override fun updatePublishDate(model: VacancyModel): Single<VacancyModel> =
        repo.updateVacancyPublishDate(model.id)
            .flatMap { vacancy -> updateLocalModel(model.localId, true) { VacancyParams(vacancy) }.toSingleDefault(vacancy) }

    override fun setVisibilityNetworkModel(model: VacancyModel, visibility: VisibilityType): Single<VacancyVisibilityModel> =
        repo.setVisibility(model.id, visibility)

    /**
     * Prefers the model returned by the server; when that is null, both the stored row and the
     * emitted model simply take the new visibility.
     */
    override fun setVisibilityLocalModel(
        model: VacancyModel,
        updatedModel: VacancyModel?,
        visibility: VisibilityType,
    ) = updateLocalModel(model.localId, true) { updatedModel?.let { VacancyParams(it) } ?: it.copy(visibility = visibility) }
        .toSingleDefault(updatedModel ?: model.copy(visibility = visibility))

    /**
     * The snackbars cover only the network call, while any failure, network or local, reaches
     * onErrorResumeNext.
     */
    fun setVisibility(id: String, localId: Long, visibility: VisibilityType): Completable =
        repo.setVisibility(id, visibility)
            .doOnSuccess(this::showSuccessSnackbarIfNeeded)
            .doOnError(this::showErrorSnackbar)
            .flatMapCompletable { result ->
                if (result.hasApplication)
                    // When the result reports hasApplication, the local row is left untouched.
                    return@flatMapCompletable Completable.complete()
                val params = result.data?.let { VacancyParams(it) }
                updateLocalModel(localId, true) { if (params != null) params else it.copy(visibility = visibility) }
            }
            // Keep the requested visibility locally as unsynchronized, then propagate the error
            .onErrorResumeNext { error ->
                updateLocalModel(localId, false) { it.copy(visibility = visibility) }.andThen(Completable.error(error))
            }

    /**
     * Completes without writing when localId is null or no row is found for it.
     */
    private fun updateLocalModel(localId: Long?, isSynchronized: Boolean, transform: (VacancyParams) -> VacancyParams): Completable =
        localId
            ?.let { dao.getById(it) }
            ?.updateModel(isSynchronized, transform)
            ?.let { dao.update(it) }
            ?: Completable.complete()

}
