/*
 * Provides the CV list use case by plugging the per-user CV table stream into the shared base
 * class, which is given usersRepo.
 */
package com.melrazo.core.data.usecase

import com.melrazo.core.data.database.dao.CvsDao
import com.melrazo.core.data.database.entity.CvsEntity
import com.melrazo.core.data.usecase.base.BaseGetModelsUseCase
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.repo.UsersRepo

import io.reactivex.Observable

/**
 * Use-кейс для получения списка резюме
 */
class GetCvsUseCase(
    private val dao: CvsDao,
    usersRepo: UsersRepo
) : BaseGetModelsUseCase<CvModel, CvsEntity>(usersRepo) {
    /**
     * Returns the DAO's stream for this userId unchanged.
     */
    override fun observeLocalModels(userId: String): Observable<List<CvsEntity>> {
        return dao.observeAll(userId)
    }
}
