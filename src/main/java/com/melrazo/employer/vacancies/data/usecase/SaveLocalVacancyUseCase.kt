/*
 * Persists one vacancy for a user in the local database. A vacancy with no local id is inserted as
 * a new row; one that already has a local id overwrites its existing row.
 */
package com.melrazo.employer.vacancies.data.usecase

import com.melrazo.core.data.database.dao.VacanciesDao
import com.melrazo.core.data.database.entity.VacancyEntity
import com.melrazo.core.data.usecase.base.BaseSaveLocalModelUseCase
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.UsersRepo
import io.reactivex.Completable

class SaveLocalVacancyUseCase(
    private val dao: VacanciesDao,
    usersRepo: UsersRepo,
) : BaseSaveLocalModelUseCase<VacancyParams>(usersRepo) {

    override fun saveParams(userId: String, params: VacancyParams, transform: (VacancyParams) -> Unit): Completable {
        if (params.localId == null) {
            // The insert emits the new row id, so transform gets params.withLocalId(id) for the
            // caller to keep. The id is then dropped, and only completion is signalled; the update
            // branch never calls transform.
            return dao.insert(VacancyEntity(userId, params))
                .doOnSuccess { transform(params.withLocalId(it)) }
                .ignoreElement()
        } else {
            return dao.update(VacancyEntity(userId, params))
        }
    }

}
