package com.melrazo.core.data.usecase.base

import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.models.base.BaseModel
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.Event
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Reconciles one user's device entities with the server's list of models in a single pass.
 * Subclasses supply the device and server operations declared below, and invoke() picks which ones
 * to run for each entity from its serverId, isDeleted and isSynchronized flags.
 */
abstract class BaseSyncModelsUseCase<Model : BaseModel, Entity : BaseEntity>(
    private val usersRepo: UsersRepo
) {
    /**
     * The returned list may include entities flagged isDeleted; invoke() uses that flag to decide
     * whether to delete only locally or on the server too.
     */
    abstract fun getLocalModels(
        userId: String
    ): Single<List<Entity>>

    /**
     * Treated as the complete server state: a local entity whose serverId is missing from this
     * list is deleted from the device, and a model that no entity points to is inserted.
     */
    abstract fun getNetworkModels(): Single<List<Model>>

    /**
     * The emitted Long is only logged; internalInsertModelToDevice discards it.
     */
    abstract fun insertModelToDevice(
        userId: String,
        model: Model
    ): Single<Long>

    /**
     * Called only for entities that have no serverId and are not deleted. The returned model is
     * then passed to updateModelOnDevice together with the same entity.
     */
    abstract fun createModelOnServer(
        entity: Entity
    ): Single<Model>

    /**
     * Runs after a successful create or update on the server, and also for already synchronized
     * entities, so the device copy takes the server's current version.
     */
    abstract fun updateModelOnDevice(
        entity: Entity,
        model: Model
    ): Completable

    abstract fun updateModelOnServer(
        entity: Entity
    ): Single<Model>

    abstract fun deleteModelFromDevice(
        entity: Entity
    ): Completable

    /**
     * Runs only when the server delete or the following local delete fails, so the entity is kept
     * on the device.
     */
    abstract fun restoreModelOnDevice(
        entity: Entity
    ): Completable

    abstract fun deleteModelFromServer(
        model: Model
    ): Completable

    /**
     * Starts as Complete so a subscriber sees an idle state before any run; BehaviorSubject
     * replays the latest event to new subscribers.
     */
    private val _syncEventSubject: BehaviorSubject<Event> = BehaviorSubject.createDefault(Event.Complete)
    /**
     * Holds the latest server create or update error wrapped in Optional; each run first resets it
     * to an empty Optional.
     */
    private val _createModelOnServerErrorSubject: BehaviorSubject<Optional<Throwable>> = BehaviorSubject.createDefault(Optional(null))

    fun observeSyncEvent(): Observable<Event> {
        return _syncEventSubject
    }

    /**
     * True only while a run is in progress (Loading); Complete and Error both map to false.
     */
    fun observeSyncProgress(): Observable<Boolean> {
        return _syncEventSubject
            .map { it is Event.Loading }
    }

    /**
     * Empty Optionals are filtered out first, so the !! never meets null.
     */
    fun observeCreateModelOnServerError(): Observable<Throwable> {
        return _createModelOnServerErrorSubject
            .filter { it.value != null }
            .map { it.value!! }
    }

    /**
     * Nothing runs until the returned Completable is subscribed. The user id, the local list and
     * the server list are fetched one after another, and a failure in any of them ends the run
     * with Error.
     */
    operator fun invoke(): Completable {
        return getUserId()
            .doOnSuccess { _createModelOnServerErrorSubject.onNext(Optional(null)) }
            .flatMapCompletable { userId ->
                internalGetLocalModels(userId).flatMapCompletable { localModels ->
                    internalGetNetworkModels().flatMapCompletable { serverModels ->
                        val (map, completableList) = serverModels.associateBy { it.id }.toMutableMap() to mutableListOf<Completable>()

                        // Each branch only adds a Completable to the list; no device or server
                        // call is made until concat subscribes to them.
                        localModels.forEach { entity ->
                            if (entity.serverId == null) {
                                if (entity.isDeleted) {
                                    // Le model vient d'etre supprimé est que sa creation n'a toujours pas été
                                    // propagé sur le serveur alors on le supprime juste du device

                                    completableList.add(internalDeleteModelFromDevice(entity))
                                } else {
                                    // Le model viens juste d'etre crée sur le device et il n'a toujours pas
                                    // ete propage sur le serveur alors on propage sa creation sur le serveur
                                    // et on met a jour son serverId sur le device

                                    completableList.add(
                                        internalCreateModelOnServer(entity).flatMapCompletable { serverModel ->
                                            internalUpdateModelOnDevice(entity, serverModel)
                                        }.onErrorComplete()
                                    )
                                }
                            } else {
                                // Looks up the server model by the entity's stored serverId, so a
                                // missing key means the server no longer lists it.
                                val serverModel = map[entity.serverId]

                                if (serverModel == null) {
                                    // Le model a ete supprimé sur le serveur alors on le supprime du device

                                    completableList.add(internalDeleteModelFromDevice(entity))
                                } else {
                                    // The server delete must succeed before the local row is
                                    // removed. If either step fails, the entity is restored
                                    // instead, and a failure of the restore is swallowed so the
                                    // remaining steps still run.
                                    if (entity.isDeleted) {
                                        // Le model a ete supprimé sur le device

                                        completableList.add(
                                            internalDeleteModelFromServer(serverModel).andThen(
                                                internalDeleteModelFromDevice(entity)
                                            ).onErrorResumeNext {
                                                internalRestoreModelOnDevice(entity)
                                            }.onErrorComplete()
                                        )
                                    } else if (entity.isSynchronized) {
                                        // Le model n'a pas besoin d'etre synchronisé entre le serveur ET le device

                                        completableList.add(
                                            internalUpdateModelOnDevice(entity, serverModel)
                                        )
                                    } else {
                                        // Le model a ete mis a jour sur le device alors on propage la mise a
                                        // jour sur le serveur

                                        completableList.add(
                                            internalUpdateModelOnServer(entity).flatMapCompletable { updatedModel ->
                                                internalUpdateModelOnDevice(entity, updatedModel)
                                            }.onErrorComplete()
                                        )
                                    }

                                    // Only entities matched to a server model reach this, and
                                    // removing the id here keeps that model out of the insert loop
                                    // below. Example: server ids a, b, c and local entities
                                    // pointing to a and c leave only b, which is then inserted.
                                    map.remove(entity.serverId)
                                }
                            }
                        }

                        // Whatever remains in the map is a server model that no local entity
                        // refers to.
                        map.values.forEach { model ->
                            completableList.add(internalInsertModelToDevice(userId, model))
                        }

                        // concat runs the steps one at a time in list order and stops at the first
                        // error. Steps wrapped in onErrorComplete never stop it, but a failing
                        // plain device delete, a failing update of a synchronized entity or a
                        // failing insert ends the run with Error.
                        Completable.concat(completableList)
                    }
                }
            }
            .doOnSubscribe {
                Timber.d("BEGIN SYNCHRONIZATION")

                // Emitted on subscribe, before the user id is fetched.
                _syncEventSubject.onNext(Event.Loading)
            }
            .doOnComplete {
                Timber.d("END SYNCHRONIZATION")

                _syncEventSubject.onNext(Event.Complete)
            }
            .doOnError {
                Timber.d("END SYNCHRONIZATION WITH ERROR: $it")

                _syncEventSubject.onNext(Event.Error(it))
            }
            .doOnDispose {
                Timber.d("END SYNCHRONIZATION (STOPPED)")

                // Disposing mid-run emits Complete rather than Error, so observeSyncProgress goes
                // back to false.
                _syncEventSubject.onNext(Event.Complete)
            }
    }

    private fun getUserId(): Single<String> {
        // The id used for local queries and inserts is the rvrId of the self local user.
        return usersRepo.getSelfLocalUser().map { it.rvrId }
    }

    private fun internalGetLocalModels(userId: String): Single<List<Entity>> {
        // Logging wrapper; the emitted list and any error pass through unchanged.
        return getLocalModels(userId)
            .doOnSuccess { Timber.d("getLocalModels(userId = $userId) => SUCCESS (size = ${it.size})") }
            .doOnError { Timber.d(it, "getLocalModels(userId = $userId) => ERROR: $it") }
    }

    private fun internalGetNetworkModels(): Single<List<Model>> {
        return getNetworkModels()
            .doOnSuccess { Timber.d("getNetworkModels() => SUCCESS (size = ${it.size})") }
            .doOnError { Timber.d("getNetworkModels() => ERROR: $it") }
    }

    private fun internalInsertModelToDevice(userId: String, model: Model): Completable {
        // Logs the inserted row's Long, then ignoreElement turns the Single into a Completable.
        return insertModelToDevice(userId, model)
            .doOnSuccess { Timber.d("insertModelToDevice(userId = $userId, model = ${model.id}) => SUCCESS (entity = $it)") }
            .doOnError { Timber.d("insertModelToDevice(userId = $userId, model = ${model.id}) => ERROR: $it") }
            .ignoreElement()
    }

    private fun internalCreateModelOnServer(entity: Entity): Single<Model> {
        return createModelOnServer(entity)
            .doOnSuccess { Timber.d("createModelOnServer(entity = ${entity.id}) => SUCCESS (model = ${it.id})") }
            .doOnError {
                Timber.d("createModelOnServer(entity = ${entity.id}) => ERROR: $it")
                // The caller swallows this error with onErrorComplete, so publishing it here is
                // the only way observeCreateModelOnServerError subscribers learn of the failure.
                _createModelOnServerErrorSubject.onNext(Optional(it))
            }
    }

    private fun internalUpdateModelOnDevice(
        entity: Entity,
        model: Model
    ): Completable {
        return updateModelOnDevice(entity, model)
            .doOnComplete { Timber.d("updateModelOnDevice(entity = ${entity.id}, model = ${model.id}) => SUCCESS") }
            .doOnError { Timber.d("updateModelOnDevice(entity = ${entity.id}, model = ${model.id}) => ERROR: $it") }
    }

    private fun internalUpdateModelOnServer(entity: Entity): Single<Model> {
        return updateModelOnServer(entity)
            .doOnSuccess { Timber.d("updateModelOnServer(entity = ${entity.id}) => SUCCESS (model = ${it.id})") }
            .doOnError {
                Timber.d("updateModelOnServer(entity = ${entity.id}) => ERROR: $it")
                // Update failures go to the same subject as create failures, so
                // observeCreateModelOnServerError reports both.
                _createModelOnServerErrorSubject.onNext(Optional(it))
            }
    }

    private fun internalDeleteModelFromDevice(entity: Entity): Completable {
        // Used both for local-only deletes and after a successful server delete; an error here is
        // not swallowed in the server-deleted branch.
        return deleteModelFromDevice(entity)
            .doOnComplete { Timber.d("deleteModelFromDevice(entity = ${entity.id}) => SUCCESS") }
            .doOnError { Timber.d("deleteModelFromDevice(entity = ${entity.id}) => ERROR: $it") }
    }

    private fun internalRestoreModelOnDevice(entity: Entity): Completable {
        return restoreModelOnDevice(entity)
            .doOnComplete { Timber.d("restoreModelOnDevice(entity = ${entity.id}) => SUCCESS") }
            .doOnError { Timber.d("restoreModelOnDevice(entity = ${entity.id}) => ERROR: $it") }
    }

    private fun internalDeleteModelFromServer(model: Model): Completable {
        // An error here makes the caller restore the entity on the device instead of deleting it.
        return deleteModelFromServer(model)
            .doOnComplete { Timber.d("deleteModelFromServer(model = ${model.id}) => SUCCESS") }
            .doOnError { Timber.d("deleteModelFromServer(model = ${model.id}) => ERROR: $it") }
    }
}
