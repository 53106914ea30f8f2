/*
 * Changes a model's visibility by first calling the server, showing a snackbar for the outcome,
 * and then either returning the server's result or applying the change locally. Subclasses supply
 * the network call, the local update and the publish-date update, and setVisibility chains the
 * first two. App type and connectivity are read again from their providers on every access, so
 * snackbars reflect the state at the moment they are shown.
 */
package com.melrazo.core.data.usecase.base

import com.melrazo.core.data.dto.ApplicationDTO
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.base.BaseModel
import com.melrazo.core.domain.models.base.BaseVisibilityModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showHasApplicationSnackbar
import com.melrazo.core.extension.showHaveApplicationsSnackbar
import com.melrazo.core.extension.showNoInternetSnackbar
import com.melrazo.core.extension.showOneNotSentToServerSnackbar
import com.melrazo.core.extension.navigateToStatement
import com.melrazo.core.extension.navigateToStatements
import io.reactivex.Single

abstract class BaseUpdateModelUseCase<Model : BaseModel>(
    private val appRepo: AppRepo,
    private val resourcesRepo: ResourcesRepo,
    private val networkProvider: NetworkProvider,
    private val navigationManager: NavigationManager
) {

    private val appType: AppType
        get() = appRepo.getAppType()

    private val isInternetAvailable: Boolean
        get() = networkProvider.isInternetAvailable()

    abstract fun setVisibilityLocalModel(model: Model, updatedModel: Model?, visibility: VisibilityType): Single<Model>
    abstract fun setVisibilityNetworkModel(model: Model, visibility: VisibilityType): Single<out BaseVisibilityModel<Model>>
    abstract fun updatePublishDate(model: Model): Single<Model>

    fun setVisibility(model: Model, visibility: VisibilityType): Single<Model> {
        // The snackbar hooks sit before flatMap, so only failures from setVisibilityNetworkModel
        // reach showErrorSnackbar; an error from setVisibilityLocalModel passes through without a
        // snackbar.
        return setVisibilityNetworkModel(model, visibility)
            .doOnSuccess(::showSuccessSnackbarIfNeeded)
            .doOnError(::showErrorSnackbar)
            .flatMap { baseVisibilityModel ->
                if (baseVisibilityModel.hasApplication) {
                    // When applications are reported, the local update is skipped and the server's
                    // data is returned; if that data is null, the unchanged input model is
                    // returned instead.
                    val resultModel = baseVisibilityModel.data ?: model
                    Single.just(resultModel)
                } else {
                    // Otherwise the subclass applies the visibility locally and receives the
                    // server's data, which may be null, as updatedModel.
                    setVisibilityLocalModel(
                        model = model,
                        updatedModel = baseVisibilityModel.data,
                        visibility = visibility
                    )
                }
            }
    }

    fun showSuccessSnackbarIfNeeded(model: BaseVisibilityModel<Model>) {
        // Don't show if don't have an application.
        if (!model.hasApplication) return

        // singleOrNull returns null for an empty list as well as for two or more entries, so an
        // empty applications list also takes the plural branch.
        val application: ApplicationDTO? = model.applications.singleOrNull()
        if (application != null) {
            // Has only one application.
            resourcesRepo.showHasApplicationSnackbar(appType, application.docNumber) {
                navigationManager.navigateToStatement(resourcesRepo, application)
            }
        } else {
            // Have some applications.
            resourcesRepo.showHaveApplicationsSnackbar(appType) {
                navigationManager.navigateToStatements()
            }
        }
    }

    fun showErrorSnackbar(throwable: Throwable) {
        // Connectivity is checked when the error arrives, not when the request started.
        if (isInternetAvailable) {
            resourcesRepo.showOneNotSentToServerSnackbar(appType)
        } else {
            resourcesRepo.showNoInternetSnackbar(appType)
        }
    }
}
