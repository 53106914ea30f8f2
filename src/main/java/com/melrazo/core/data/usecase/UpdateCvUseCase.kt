/*
 * Applies CV changes on the server through CvsRepo, then mirrors them into the local CvsDao row.
 * It implements the publish-date and visibility hooks of BaseUpdateModelUseCase. Every hook calls
 * the network first and writes locally only after it succeeds, so a network failure leaves the
 * stored CV untouched.
 */
package com.melrazo.core.data.usecase

import com.melrazo.core.data.database.dao.CvsDao
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.usecase.base.BaseUpdateModelUseCase
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.CvVisibilityModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.ResourcesRepo

import io.reactivex.Completable
import io.reactivex.Single

class UpdateCvUseCase(
    private val dao: CvsDao,
    private val repo: CvsRepo,
    appRepo: AppRepo,
    resourcesRepo: ResourcesRepo,
    networkProvider: NetworkProvider,
    navigationManager: NavigationManager
) : BaseUpdateModelUseCase<CvModel>(appRepo, resourcesRepo, networkProvider, navigationManager) {
    override fun updatePublishDate(model: CvModel): Single<CvModel> {
        return repo
            .updatePublishDate(model.id)
            .flatMap { updatedModel ->
                updateLocalModel(model.localId) { CvParams(updatedModel) }.toSingleDefault(updatedModel)
            }
    }

    override fun setVisibilityNetworkModel(
        model: CvModel,
        visibility: VisibilityType
    ): Single<CvVisibilityModel> {
        return repo.setVisibility(
            model.id, visibility, model.blacklistCompanies
        )
    }

    override fun setVisibilityLocalModel(
        model: CvModel,
        updatedModel: CvModel?,
        visibility: VisibilityType
    ): Single<CvModel> {
        // A model returned by the server replaces all local fields. Without one, only visibility
        // changes locally, and the emitted model follows the same choice.
        val params = updatedModel?.let { CvParams(it) }
        return updateLocalModel(model.localId) { params ?: copy(visibility = visibility) }
            .toSingleDefault(updatedModel ?: model.copy(visibility = visibility))
    }

    private fun updateLocalModel(
        localId: Long?,
        isSynchronized: Boolean = true,
        transform: CvParams.() -> CvParams
    ): Completable {
        // A null localId or a missing row completes without writing. Otherwise transform runs via
        // updateModel, which is marked synchronized by default, and the result goes to dao.update.
        return localId?.let { dao.getById(localId) }
            ?.updateModel(isSynchronized, transform)
            ?.let(dao::update)
            ?: Completable.complete()
    }
}
