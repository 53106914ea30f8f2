/*
 * Supplies the CV-specific steps of a two-way sync, where each hook reads, inserts, updates,
 * deletes or restores CVs through a single dao call on the device or a single repo call on the
 * server.
 */
package com.melrazo.candidate.cvs.data.use_case

import com.melrazo.core.data.database.dao.CvsDao
import com.melrazo.core.data.database.entity.CvsEntity
import com.melrazo.core.data.usecase.base.BaseSyncModelsUseCase
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.UsersRepo

import io.reactivex.Completable
import io.reactivex.Single

class SyncCvsUseCase(
    private val dao: CvsDao,
    private val repo: CvsRepo,
    usersRepo: UsersRepo
) : BaseSyncModelsUseCase<CvModel, CvsEntity>(
    usersRepo
) {
    /**
     * Takes only the first emission of the observed list, so the sync works on a snapshot rather
     * than waiting on a stream that never completes.
     */
    override fun getLocalModels(userId: String): Single<List<CvsEntity>> = dao.observeAll(userId).firstOrError()

    override fun getNetworkModels(): Single<List<CvModel>> = repo.getListForUser()

    override fun insertModelToDevice(userId: String, model: CvModel): Single<Long> = dao.insert(CvsEntity(userId, model))

    override fun createModelOnServer(entity: CvsEntity): Single<CvModel> = repo.create(entity.model)

    override fun updateModelOnDevice(entity: CvsEntity, model: CvModel): Completable {
        return dao.update(entity.updateModel(model))
    }

    override fun updateModelOnServer(entity: CvsEntity) = repo.create(entity.model)

    override fun deleteModelFromDevice(entity: CvsEntity) = dao.deleteById(entity.id)

    /**
     * Clears the deleted flag on a copy of the entity and writes it back, leaving every other
     * field of the row unchanged.
     */
    override fun restoreModelOnDevice(entity: CvsEntity) = dao.update(entity.copy(isDeleted = false))

    override fun deleteModelFromServer(model: CvModel): Completable {
        return repo
            .delete(model.id)
            .flatMapCompletable {
                // A server answer with hasApplication set becomes an error, so the delete fails
                // instead of completing.
                if (it.hasApplication) {
                    Completable.error(IllegalArgumentException("Резюме \"${model.id}\" нельзя удалить!"))
                } else {
                    Completable.complete()
                }
            }
    }
}
