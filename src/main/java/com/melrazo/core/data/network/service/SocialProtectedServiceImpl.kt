/*
 * Serves the social-protected list from the network and keeps a database copy for when the network
 * fails. getList asks the API first. On an error it reads the cached entities through the DAO and
 * turns them into models. After a successful result it replaces the cached rows. Because the cache
 * write comes after the fallback, a list read from the cache is also deleted and inserted again.
 * getDisabled goes to the API only. The two generic helpers get their DAO calls and converters as
 * function arguments.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.SocialProtectedDao
import com.melrazo.core.data.database.entity.SocialProtectedEntity
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.network.request.SocialProtected
import com.melrazo.core.data.network.service.api.SocialProtectedApi
import com.melrazo.core.domain.services.SocialProtectedService
import io.reactivex.Single

class SocialProtectedServiceImpl constructor(
    private val api: SocialProtectedApi,
    private val dao: SocialProtectedDao
) : SocialProtectedService {

    // Falls back to the cached list on network failure and refreshes the cache on success
    override fun getList(): Single<List<SocialProtected>> =
        api.getList()
            .onErrorResumeNext(::getListFromDataBase)
            .doOnSuccess(::updateListInDataBase)

    /**
     * This call has no database fallback, so network errors reach the caller unchanged.
     */
    override fun getDisabled(): Single<SocialProtected> =
        api.getDisabled()

    /**
     * Each entity is turned into a model by its model property, and the caught network error is
     * passed on.
     */
    private fun getListFromDataBase(throwable: Throwable): Single<List<SocialProtected>> =
        getModelsFromDataBase(dao::getList, SocialProtectedEntity::model, throwable)

    /**
     * The entity constructor acts as the model-to-entity converter, and the DAO supplies the
     * delete and insert steps.
     */
    private fun updateListInDataBase(response: List<SocialProtected>) =
        updateEntitiesInDataBase(
            response,
            ::SocialProtectedEntity,
            dao::deleteList,
            dao::insertList
        )

    // An empty cache is reported with the original error
    private fun <Entity : BaseEntity, Model> getModelsFromDataBase(
        getEntities: () -> Single<List<Entity>>,
        transform: (Entity) -> Model?,
        throwable: Throwable
    ): Single<List<Model>> =
        getEntities()
            .map { entities -> entities.mapNotNull { transform(it) } }
            .flatMap { list ->
                if (list.isEmpty()) {
                    // For example, if the API fails and the table holds zero rows, the subscriber
                    // gets the API's exception instead of an empty list.
                    Single.error<List<Model>>(throwable)
                } else {
                    Single.just<List<Model>>(list)
                }
            }

    // Replaces the stored entities only when there is something to store
    private fun <Entity : BaseEntity, Model> updateEntitiesInDataBase(
        response: List<Model>,
        transform: (Model) -> Entity,
        deleteEntities: () -> Unit,
        insertEntities: (List<Entity>) -> List<Long>
    ) {
        // An empty response returns early, so the stored rows stay as they were.
        if (response.isEmpty()) {
            return
        }
        // Deleting first means the new list replaces the old rows instead of adding to them.
        deleteEntities()
        // The row IDs that insertEntities returns are ignored.
        insertEntities(response.mapNotNull { transform(it) })
    }
}
