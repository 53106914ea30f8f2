/*
 * Shows a sign-in prompt for a services section and, once the user is authorized, leaves the
 * sign-in screen and opens that section. Authorization is detected in two places: the auth stream
 * subscribed in init and the check in onResume. The signInHandled flag makes the navigation run
 * only once, whichever of the two fires first.
 */
package com.melrazo.services.presentation.viewmodel

import android.app.Application

import com.melrazo.core.domain.models.services.ServicesSection
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.services.R

import timber.log.Timber

class ServicesSignInViewModel(
    private val section: ServicesSection,
    appRepo: AppRepo,
    private val authRepo: AuthRepo,
    private val navigationManager: NavigationManager,
    app: Application,
) : BaseViewModel(app) {
    val titleResId = section.titleResId

    private val isEmployer = appRepo.getAppType().isEmployer()

    /**
     * Employers viewing Statements get a message of their own; every other case uses the section's
     * default message.
     */
    val messageResId = if (section == ServicesSection.Statements && isEmployer) {
        R.string.fragment_services_sign_in_employer_statements
    } else {
        section.messageResId
    }

    private var signInHandled = false

    init {
        authRepo.observeAuthorized()
            .filter { it && authRepo.isAuthorized() }
            .subscribeUntilCleared(onNext = { onSignedIn() }, onError = Timber::d)
    }

    fun clickEsiaButton() = navigationManager.navigateTo { misc.signInEsia() }

    fun onResume() {
        if (authRepo.isAuthorized()) onSignedIn()
    }

    private fun onSignedIn() {
        if (!signInHandled) {
            signInHandled = true
            navigationManager.navigateBackTo { services.signInExit() }
            // For EducationalProgram the back navigation is the only step; every other section
            // then opens its own screen.
            when (section) {
                ServicesSection.EducationalProgram -> {
                }
                else -> navigationManager.navigateTo {
                    sectionScreen(section)
                }
            }
        }
    }
}
