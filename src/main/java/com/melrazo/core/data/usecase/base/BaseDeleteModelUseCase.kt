/*
 * Deletes a model either locally only, or on the server first and then locally, and can afterwards
 * show a snackbar linking to the related application or applications. Subclasses supply the
 * network removal, the local removal and the marking of a local record for later removal.
 */
package com.melrazo.core.data.usecase.base

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.base.BaseModel
import com.melrazo.core.domain.models.base.BaseVisibilityModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.navigateToStatement
import com.melrazo.core.extension.navigateToStatements
import com.melrazo.core.extension.showHasApplicationSnackbar
import com.melrazo.core.extension.showHaveApplicationsSnackbar

import io.reactivex.Completable
import io.reactivex.Single

abstract class BaseDeleteModelUseCase<Model : BaseModel>(
    private val appRepo: AppRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager){

    abstract fun removeNetworkModel(model: Model): Single<Boolean>
    abstract fun removeLocalModel(model: Model): Completable
    abstract fun markForRemovalLocalModel(id: Long): Completable

    private fun getAppType(): AppType{
        return appRepo.getAppType()
    }

    operator fun invoke(model: Model): Completable {

        val completables = ArrayList<Completable>()
        // An empty id means the model has no server copy, so only the local record is removed.
        if (model.id.isEmpty()){
            completables.add(removeLocalModel(model) )
        }else{

            completables.add(
                removeNetworkModel(model) // remove document from the server
                    .flatMapCompletable { success ->
                        if (success) removeLocalModel(model) // after successful deletion from server,
                                                            // delete from local database
                        else Completable.complete()
                    }
                    .onErrorResumeNext { markForRemovalLocalModel(model.localId) }
                    .onErrorComplete()
            )
        }

        return Completable.concat(completables)
    }

    fun showSuccessSnackbarIfNeeded(model: BaseVisibilityModel<Model>){
        if (!model.hasApplication) return
        // Exactly one application shows a snackbar with its document number that navigates to it.
        // An empty list or one with several applications falls through to the plural snackbar,
        // which navigates to the statements list.
        model.applications.singleOrNull()?.let {application ->

            resourcesRepo.showHasApplicationSnackbar(
                appType = getAppType(),
                docNumber = application.docNumber,
                action = {
                    navigationManager.navigateToStatement(resourcesRepo, application)
                })

            return
        }

        resourcesRepo.showHaveApplicationsSnackbar(
            appType = getAppType(),
            action = {
                navigationManager.navigateToStatements()
            })
    }

}
