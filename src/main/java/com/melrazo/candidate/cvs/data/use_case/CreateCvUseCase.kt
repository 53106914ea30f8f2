/*
 * Supplies the CV-specific steps of the generic create-model flow: the remote create goes through
 * CvsRepo, local records are read and updated through CvsDao, and the local-create step does
 * nothing.
 */
package com.melrazo.candidate.cvs.data.use_case

import com.melrazo.core.data.database.dao.CvsDao
import com.melrazo.core.data.database.entity.CvsEntity
import com.melrazo.core.data.usecase.base.BaseCreateModelUseCase
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.repo.CvsRepo

import io.reactivex.Completable
import io.reactivex.Single

class CreateCvUseCase(private val dao: CvsDao,
                      private val repo: CvsRepo) : BaseCreateModelUseCase<CvParams, CvModel, CvsEntity>() {
    /**
     * Completes at once, so no local record is written before the network call.
     */
    override fun createLocalModel(params: CvParams): Completable = Completable.complete()
    override fun createNetworkModel(params: CvParams): Single<CvModel> = repo.create(params)
    override fun getLocalModel(id: Long): CvsEntity = dao.getById(id)!!
    override fun updateLocalModel(model: CvModel, entity: CvsEntity): Completable = dao.update(entity.updateModel(model))
    /**
     * Reloads the stored entity by localId and passes the model saved in that entity, not the
     * argument, back to invoke, dropping its result.
     */
    override fun synchronize(model: CvModel): Completable = Single.just(model.localId).map(this::getLocalModel).map { it.model }.flatMap(this::invoke).ignoreElement()
}
