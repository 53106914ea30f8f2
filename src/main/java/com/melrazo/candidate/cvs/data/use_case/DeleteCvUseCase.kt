/*
 * Supplies the CV-specific steps of the generic delete flow: the local row is removed or flagged
 * through CvsDao, and the remote delete goes through CvsRepo.
 */
package com.melrazo.candidate.cvs.data.use_case

import com.melrazo.core.data.database.dao.CvsDao
import com.melrazo.core.data.usecase.base.BaseDeleteModelUseCase
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.ResourcesRepo

import io.reactivex.Completable
import io.reactivex.Single

class DeleteCvUseCase(private val dao: CvsDao,
                      private val repo: CvsRepo,
                      appRepo: AppRepo,
                      resourcesRepo: ResourcesRepo,
                      navigationManager: NavigationManager) : BaseDeleteModelUseCase<CvModel>(appRepo, resourcesRepo, navigationManager) {
    override fun removeLocalModel(model: CvModel): Completable = dao.deleteById(model.localId)
    /**
     * Passes the raw response to the snackbar helper first, then emits true only when the deleted
     * CV has no application attached.
     */
    override fun removeNetworkModel(model: CvModel): Single<Boolean> = repo.delete(model.id).doOnSuccess(this::showSuccessSnackbarIfNeeded).map { !it.hasApplication }
    /**
     * Does nothing if no row exists for the id; otherwise it saves a copy flagged
     * isDeleted, leaving the row in place.
     */
    override fun markForRemovalLocalModel(id: Long): Completable = dao.getById(id)?.copy(isDeleted = true)?.run(dao::update) ?: Completable.complete()
}
