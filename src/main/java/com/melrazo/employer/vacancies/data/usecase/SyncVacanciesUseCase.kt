/*
 * Supplies the vacancy-specific device and server steps that BaseSyncModelsUseCase uses to
 * reconcile a user's stored vacancy rows with the employer's vacancies on the server, pairing
 * VacanciesDao calls with VacanciesRepo calls.
 */
package com.melrazo.employer.vacancies.data.usecase

import com.melrazo.core.data.database.dao.VacanciesDao
import com.melrazo.core.data.database.entity.VacancyEntity
import com.melrazo.core.data.usecase.base.BaseSyncModelsUseCase
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import io.reactivex.Completable
import io.reactivex.Single

@Suppress("EXPERIMENTAL_API_USAGE")
class SyncVacanciesUseCase(
    private val dao: VacanciesDao,
    private val repo: VacanciesRepo,
    usersRepo: UsersRepo,
) : BaseSyncModelsUseCase<VacancyModel, VacancyEntity>(usersRepo) {

    override fun getLocalModels(userId: String): Single<List<VacancyEntity>> {
        // observeAll is a stream, so firstOrError takes only its current snapshot and ends the
        // Single. If the stream completes without emitting, the Single fails instead.
        return dao.observeAll(userId).firstOrError()
    }

    override fun getNetworkModels(): Single<List<VacancyModel>> {
        return repo.getVacanciesForEmployer()
    }

    override fun insertModelToDevice(userId: String, model: VacancyModel): Single<Long> {
        return dao.insert(VacancyEntity(userId, model))
    }

    override fun createModelOnServer(entity: VacancyEntity): Single<VacancyModel> {
        return repo.createVacancy(entity.getModel())
    }

    override fun updateModelOnDevice(entity: VacancyEntity, model: VacancyModel): Completable {
        return dao.update(entity.updateModel(model))
    }

    override fun updateModelOnServer(entity: VacancyEntity): Single<VacancyModel> {
        // Updates also go through createVacancy, sending the entity's whole model just as a new
        // vacancy is sent.
        return repo.createVacancy(entity.getModel())
    }

    override fun deleteModelFromDevice(entity: VacancyEntity): Completable {
        return dao.deleteById(entity.id)
    }

    override fun restoreModelOnDevice(entity: VacancyEntity): Completable {
        // Restoring writes back a copy with isDeleted cleared, so the row stays in place instead
        // of being removed.
        return dao.update(entity.copy(isDeleted = false))
    }

    override fun deleteModelFromServer(model: VacancyModel): Completable {
        // Even when the server call succeeds, a response with hasApplication set becomes an
        // IllegalArgumentException naming the vacancy id. The deletion is then reported as failed.
        return repo.deleteVacancy(model.id)
            .flatMapCompletable {
                if (it.hasApplication) {
                    Completable.error(IllegalArgumentException("Вакансию \"${model.id}\" нельзя удалить!"))
                } else {
                    Completable.complete()
                }
            }
    }

}
