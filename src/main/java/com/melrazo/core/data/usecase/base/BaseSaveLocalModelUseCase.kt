/*
 * Saves params locally under the current user's rvrId. invoke reads the self local user once, then
 * passes that id, the params and the non-null transform to the subclass's saveParams.
 */
package com.melrazo.core.data.usecase.base

import com.melrazo.core.domain.models.base.BaseParams
import com.melrazo.core.domain.repo.UsersRepo

import io.reactivex.Completable
import io.reactivex.Single

abstract class BaseSaveLocalModelUseCase<Params: BaseParams>(
    private val usersRepo: UsersRepo
) {

    abstract fun saveParams(userId: String, params: Params, transform: (Params) -> Unit): Completable

    operator fun invoke(params: Params, transform: (Params) -> Unit): Completable{
        return getUserId().flatMapCompletable {
            saveParams(it, params, transform)
        }
    }

    protected fun getUserId(): Single<String>{
        return usersRepo.getSelfLocalUser()
            .map {
                it.rvrId
            }
    }
}
