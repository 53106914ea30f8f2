/*
 * Creates a model first in the local database and then on the network, and then updates the local
 * record with the network result. invoke chains the steps so that the network create is subscribed
 * only after the local create completes. The model it emits is the one the network returned.
 */
package com.melrazo.core.data.usecase.base

import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.domain.models.base.BaseModel
import com.melrazo.core.domain.models.base.BaseParams

import io.reactivex.Completable
import io.reactivex.Single

abstract class BaseCreateModelUseCase<Params : BaseParams, Model : BaseModel, Entity : BaseEntity>{

    abstract fun synchronize(model: Model): Completable

    protected abstract fun createNetworkModel(params: Params): Single<Model>

    protected abstract fun createLocalModel(params: Params): Completable

    protected abstract fun getLocalModel(id: Long): Entity?

    protected abstract fun updateLocalModel(model: Model, entity: Entity) : Completable?

    operator fun invoke(params: Params): Single<Model>{

        val localCreate = createLocalModel(params) // save to local db create model first
        val networkCreate = createNetworkModel(params) // perform network create model

        return localCreate.andThen( // after create model on local database
                networkCreate.flatMap {createdModel -> //after model created on network
                    updateLocalModel(params, createdModel) //update local database with network response
                        .toSingleDefault(createdModel)
                }
            )
    }

    /**
     * Returns an already completed Completable in three cases: the params have no localId, no
     * local entity exists for that id, or the subclass returns null. In each case a missing local
     * record never fails the create.
     */
    private fun updateLocalModel(params: Params, createdModel: Model): Completable {
        return params.localId?.let { localId ->
            getLocalModel(localId)?.let { localModel ->
                updateLocalModel(createdModel, localModel)
            }
        } ?: Completable.complete()
    }


}
