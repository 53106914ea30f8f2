/*
 * Supplies BaseGetModelsUseCase with a live stream of stored vacancy entities for one user, read
 * from VacanciesDao. All other fetching behaviour comes from the base class, which receives
 * usersRepo.
 */
package com.melrazo.core.data.usecase

import com.melrazo.core.data.database.dao.VacanciesDao
import com.melrazo.core.data.database.entity.VacancyEntity
import com.melrazo.core.data.usecase.base.BaseGetModelsUseCase
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.repo.UsersRepo

import io.reactivex.Observable

class GetVacanciesUseCase(
    private val dao: VacanciesDao,
    usersRepo: UsersRepo
) : BaseGetModelsUseCase<VacancyModel, VacancyEntity>(usersRepo) {
    override fun observeLocalModels(userId: String): Observable<List<VacancyEntity>> {
        return dao.observeAll(userId)
    }
}
