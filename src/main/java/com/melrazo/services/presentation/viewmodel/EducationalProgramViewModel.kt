/*
 * Drives an educational course screen. It turns the app type, the current course and the sign-in
 * status into adapter items, and sends the submit button either to sign-in or to the course's form
 * page. The course lives in a BehaviorSubject, so a replacement course both re-renders the list
 * and re-checks whether to navigate. When submit is pressed while signed out, a flag is set. After
 * sign-in, the course list is reloaded if the course has no form request yet, and the screen
 * navigates to the form once it is active again.
 */
package com.melrazo.services.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.services.EkpCourseFilterParams
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.domain.models.services.ServicesSection
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.completeOnError
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.presentation.adapter.EducationalProgramAdapter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class EducationalProgramViewModel(
    model: EkpCourseModel,
    private val params: EkpCourseFilterParams,
    private val servicesRepo: ServicesRepo,

    appRepo: AppRepo,
    resourcesRepo: ResourcesRepo,
    private val authRepo: AuthRepo,
    private val navigationManager: NavigationManager,

    app: Application,
) : BaseViewModel(app), EducationalProgramAdapter.Listener {

    private val _state = MutableLiveData<AbstractScreen.State>(BaseFragmentScreen.State.Loaded)
    val state: LiveData<AbstractScreen.State> = _state

    private val adapterHelper = EducationalProgramAdapter(resourcesRepo, listener = this)

    /**
     * Holds the current course; the reload after sign-in pushes a matching course here, which
     * re-renders the list and re-evaluates automatic navigation.
     */
    private val modelSubject = BehaviorSubject.createDefault(model)
    /**
     * Starts false, so automatic navigation cannot pass its filter until the screen reports itself
     * active.
     */
    private val isScreenActiveSubject = BehaviorSubject.createDefault(false)
    /**
     * Set when submit is pressed while signed out; cleared after automatic navigation, or when the
     * screen becomes active while still signed out.
     */
    private var submitAfterSignIn = false

    init {
        // Render adapter items
        val screenConfig = Observable.combineLatest(
            appRepo.observeAppType(),
            modelSubject,
            authRepo.observeAuthorized()
                .map { authorized -> authorized && authRepo.isAuthorized() }
                .distinctUntilChanged()
        ) { app, model, authorized ->
            adapterHelper.getAdapterItems(app, model, authorized)
        }.debounce(500, TimeUnit.MILLISECONDS)
        // The 500 ms debounce collapses a burst of emissions, such as all three sources firing at
        // startup, into a single submitList call with the latest items.
        subscribeUntilCleared(
            observable = screenConfig,
            onNext = adapterHelper::submitList,
            onError = Timber.Forest::d,
        )

        // After a later sign-in, reload the course when it has no form request yet and update the model;
        // a failed reload is logged and completes, so the next sign-in reloads again
        subscribeUntilCleared(
            observable = authRepo.observeAuthorized()
                .map { authorized -> authorized && authRepo.isAuthorized() }
                .distinctUntilChanged()
                .skip(1L)
                .filter { authorized -> authorized && modelValue?.applicationFormUrlBff == null }
                .flatMapMaybe { servicesRepo.getEkpCourses(params).completeOnError(Timber.Forest::d) },
            onNext = { result ->
                result.result.firstOrNull { model -> model.id == modelValue?.id }?.let { model ->
                    modelSubject.onNext(model)
                }
            },
            onError = Timber.Forest::d,
        )

        // If the user signed in after pressing the submit button and the screen is active,
        // navigate directly to the form page
        subscribeUntilCleared(
            observable = Observable.combineLatest(modelSubject, isScreenActiveSubject) { model, active -> model to active }
                .filter { (model, active) ->
                    active && submitAfterSignIn && authRepo.isAuthorized() && model.applicationFormUrlBff != null
                },
            onNext = { (model, _) ->
                submitAfterSignIn = false

                model.applicationFormUrlBff?.let { formPageRequest ->
                    navigationManager.navigateTo { services.educationStatement(formPageRequest) }
                }
            },
            onError = Timber.Forest::d,
        )
    }

    /**
     * Reads the latest course from the subject; callers treat null as having no course and skip
     * their work.
     */
    private val modelValue: EkpCourseModel?
        get() = modelSubject.value

    val adapter: DelegateListAdapter get() = adapterHelper.adapter

    /**
     * Called by the screen when it gains or loses activity; becoming active with a pending submit
     * and a form request lets the combined stream in init navigate.
     */
    fun onScreenActiveChanged(isActive: Boolean) {
        if (isActive) {
            // Reset auto-submit flag if user is not authorized
            if (!authRepo.isAuthorized()) {
                submitAfterSignIn = false
            }
        }
        // The flag is reset before this emission, so the combined stream sees the cleared flag
        // when it evaluates its filter.
        isScreenActiveSubject.onNext(isActive)
    }

    /**
     * Returns early when no course is held; when the user is signed in but the course has no form
     * request, the click has no effect.
     */
    override fun onSubmitApplicationButtonClick() {
        val model = modelValue ?: return

        if (!authRepo.isAuthorized()) {
            // Redirect to authorization and continue the action after returning
            submitAfterSignIn = true
            navigationManager.navigateTo {
                services.signIn(ServicesSection.EducationalProgram, model.name.ifBlank { null })
            }
            return
        }

        // Only reached when the user is signed in, so the form opens directly without setting the
        // auto-submit flag.
        model.applicationFormUrlBff?.let { formRequest ->
            navigationManager.navigateTo { services.educationStatement(formRequest) }
        }
    }
}
