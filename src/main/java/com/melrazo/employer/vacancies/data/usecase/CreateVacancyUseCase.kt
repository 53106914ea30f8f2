/*
 * Creates a vacancy on the server through the vacancies repository and plugs that step into the
 * shared create flow of its base class. Creation keeps nothing locally, and an existing stored
 * entity is rewritten with the model the server returns. Synchronization reloads a stored vacancy
 * by its local id and runs it through invoke again.
 */
package com.melrazo.employer.vacancies.data.usecase

import com.melrazo.core.data.database.dao.VacanciesDao
import com.melrazo.core.data.database.entity.VacancyEntity
import com.melrazo.core.data.usecase.base.BaseCreateModelUseCase
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.VacanciesRepo
import io.reactivex.Completable
import io.reactivex.Single

class CreateVacancyUseCase(
    private val dao: VacanciesDao,
    private val repo: VacanciesRepo
) : BaseCreateModelUseCase<VacancyParams, VacancyModel, VacancyEntity>() {

    override fun createNetworkModel(params: VacancyParams): Single<VacancyModel> =
        repo.createVacancy(params)

    /**
     * Creation writes no local row, so it completes at once.
     */
    override fun createLocalModel(params: VacancyParams): Completable = Completable.complete()

    override fun getLocalModel(id: Long): VacancyEntity? = dao.getById(id)

    override fun updateLocalModel(model: VacancyModel, entity: VacancyEntity): Completable =
        dao.update(entity.updateModel(model))

    /**
     * A row must exist for model.localId: if getById returns null, the !! throws inside map and
     * the Completable fails instead of creating anything.
     */
    override fun synchronize(model: VacancyModel): Completable =
        Single.just(model.localId)
            .map { getLocalModel(it)!!.getModel() }
            .flatMap { invoke(it) }
            .ignoreElement()
}
