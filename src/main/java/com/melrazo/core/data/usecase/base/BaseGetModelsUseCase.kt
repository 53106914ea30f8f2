/*
 * Streams the current user's models from the local database, keyed by the user's rvrId.
 */
package com.melrazo.core.data.usecase.base

import com.melrazo.core.data.database.entity.base.BaseModelEntity
import com.melrazo.core.domain.models.base.BaseModel
import com.melrazo.core.domain.repo.UsersRepo

import io.reactivex.Observable

abstract class BaseGetModelsUseCase<Model : BaseModel, Entity: BaseModelEntity<Model>>(
    private val usersRepo: UsersRepo
){

    abstract fun observeLocalModels(userId: String): Observable<List<Entity>>

    /**
     * Getting models from local database
     */
    operator fun invoke(): Observable<List<Model>> = getUserId().filter { it.isNotEmpty() }
        .switchMap {
            // Empty ids are skipped, so nothing emits until a user id is known. switchMap drops
            // the previous user's stream whenever the id changes.
            getLocalModels(it)
        }

    private fun getUserId(): Observable<String>{
        return usersRepo.observeSelfLocalUser()
            .map {
                it.rvrId
            }
    }

    internal fun getLocalModels(userId: String): Observable<List<Model>>{
        return observeLocalModels(userId).map { entities ->
            mapEntityToModel(entities)
        }
    }


    /**
     * Deleted entities are dropped and the rest are ordered newest-modified first, so timestamps
     * 5, 9, 7 come out as 9, 7, 5.
     */
    internal fun mapEntityToModel(entities: List<Entity>): List<Model>{
        return entities
            .filter { !it.isDeleted }
            .map { it.toModel() }
            .sortedByDescending {
                it.modifiedTimestamp
            }
    }
}
