/*
 * Saves a CV's params to the local database for a user, inserting a new row when there is no local
 * id and updating the existing row otherwise.
 */
package com.melrazo.candidate.cvs.data.use_case

import com.melrazo.core.data.database.dao.CvsDao
import com.melrazo.core.data.database.entity.CvsEntity
import com.melrazo.core.data.usecase.base.BaseSaveLocalModelUseCase
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.repo.UsersRepo

import io.reactivex.Completable

class SaveLocalCvUseCase(
    private val dao: CvsDao,
    usersRepo: UsersRepo
) : BaseSaveLocalModelUseCase<CvParams>(
    usersRepo
) {
    override fun saveParams(userId: String, params: CvParams, transform: (CvParams) -> Unit): Completable {
        // Сохраняем как новый, если нет localId
        if (params.localId == null) {
            return dao
                .insert(CvsEntity(userId, params))
                .doOnSuccess {
                    // Handing back a copy that carries the inserted row id lets the caller's next
                    // save take the update branch instead of inserting a duplicate.
                    transform(params.withLocalId(localId = it))
                }
                .ignoreElement()

        // Изменяем существующий по localId
        } else return dao.update(CvsEntity(userId, params))
    }
}
