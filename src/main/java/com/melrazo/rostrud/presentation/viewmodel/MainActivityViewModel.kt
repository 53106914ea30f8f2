/*
 * Drives the main activity's navigation and background sync from reactive state. The init block
 * wires three streams: auth changes trigger the post-login onboarding, app-type changes replace
 * the root screen, and the combined auth/network state starts or cancels model sync.
 * onCreateActivity picks the first root screen only on a fresh start, and the activity must attach
 * a navigator through setNavigator for router commands to be carried out. The repositories receive
 * destroy calls when the ViewModel is cleared.
 */
package com.melrazo.rostrud.presentation.viewmodel

import android.app.Application
import android.os.Bundle
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.melrazo.candidate.cvs.data.use_case.SyncCvsUseCase
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.usecase.base.BaseSyncModelsUseCase
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ProfilePhotoRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showNoInternetSnackbar
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.employer.vacancies.data.usecase.SyncVacanciesUseCase
import com.melrazo.rostrud.presentation.navigation.Screens
import com.yandex.mapkit.MapKitFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class MainActivityViewModel(
    private val cicerone: Cicerone<Router>,
    networkProvider: NetworkProvider,
    private val appRepo: AppRepo,
    private val authRepo: AuthRepo,
    private val profilePhotoRepo: ProfilePhotoRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val syncCvsUseCase: SyncCvsUseCase,
    private val syncVacanciesUseCase: SyncVacanciesUseCase,
    private val app: Application
) : BaseViewModel() {

    /**
     * Armed when a logged-out state is seen and consumed by the next login, so the onboarding
     * shows at most once per logout/login cycle.
     */
    private val canShowPostAuthOnboarding: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds the running sync so a new request or a logout can cancel it.
     */
    private var synchronizeDisposable: Disposable? = null

    init {
        observePostAuthOnboarding()
            .subscribeUntilCleared()

        // The first distinct app type is skipped because setFirstScreen already chose the initial
        // root. Only later switches, such as CANDIDATE to EMPLOYER, rebuild the root screen.
        appRepo.observeAppType()
            .distinctUntilChanged()
            .skip(1)
            .doOnNext(::setMainScreenByAppType)
            .subscribeUntilCleared()

        // Emits only after both sources have emitted, then drops repeated pairs. A network flicker
        // that keeps the same (true, true) pair does not restart sync.
        Observable
            .combineLatest(authRepo.observeAuthorized(), networkProvider.observeInternetAvailable()) { isAuthorized, isInternetAvailable ->
                isAuthorized to isInternetAvailable
            }
            .distinctUntilChanged()
            .subscribeUntilCleared({ (isAuthorized, isInternetAvailable) ->
                when {
                    isAuthorized && isInternetAvailable -> requestSynchronization()
                    isAuthorized && !isInternetAvailable -> resourcesRepo.showNoInternetSnackbar(appRepo.getAppType())
                    else -> synchronizeDisposable?.dispose()
                }
            })
    }


    /**
     * The repositories are destroyed only after the base class finishes its own cleanup.
     */
    override fun onCleared() {
        super.onCleared()

        profilePhotoRepo.destroy()
        authRepo.destroy()
    }

    fun onCreateActivity(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated, so the root screen and MapKit
        // are left as they are.
        if (savedInstanceState != null) return

        initYandexMapKit()
        setFirstScreen()
    }

    fun navigateFromOnboardingToMain() {
        setMainScreenByAppType(appRepo.getAppType())
    }

    fun setNavigator(navigator: Navigator) {
        cicerone.getNavigatorHolder().setNavigator(navigator)
    }

    fun removeNavigator() {
        cicerone.getNavigatorHolder().removeNavigator()
    }

    private fun setFirstScreen() {
        if (appRepo.isFirstLaunch()) {
            cicerone.router.newRootScreen(Screens.splash())
            return
        }

        navigateFromOnboardingToMain()
    }

    private fun setMainScreenByAppType(appType: AppType) {
        val screen = when (appType) {
            AppType.CANDIDATE -> Screens.candidateMain()
            AppType.EMPLOYER -> Screens.employerMain()
        }
        cicerone.router.newRootScreen(screen)
    }

    /**
     * For the sequence false then true, the flag is armed and the onboarding opens 300 ms after
     * login. If the first value is already true, the flag is still false and nothing is shown.
     */
    private fun observePostAuthOnboarding(): Observable<Boolean> =
        authRepo.observeAuthorized()
            .distinctUntilChanged()
            .doOnNext {
                if (!it) {
                    canShowPostAuthOnboarding.set(true)
                }
            }
            .filter { it }
            .delay(300L, TimeUnit.MILLISECONDS)
            .doOnNext {
                // Show the post-auth onboarding only once per logout/login cycle
                if (canShowPostAuthOnboarding.compareAndSet(true, false)) {
                    navigationManager.navigateTo { onboarding.postAuth() }
                }
            }

    /**
     * Waits for the first moment no sync is in progress, then runs the use case for the current
     * app type. A ServerException that is not HTTP unauthorized is retried every 5 seconds. Any
     * other error makes takeWhile complete, which ends the sync quietly without an error.
     */
    private fun requestSynchronization() {
        val syncModelsUseCase: BaseSyncModelsUseCase<*, *> = when (appRepo.getAppType()) {
            AppType.CANDIDATE -> syncCvsUseCase
            AppType.EMPLOYER -> syncVacanciesUseCase
        }
        synchronizeDisposable?.dispose()
        val disposable = syncModelsUseCase.observeSyncProgress()
            .filter { !it }
            .firstOrError()
            .flatMapCompletable {
                syncModelsUseCase.invoke()
                    .retryWhen { exception ->
                        exception
                            .takeWhile { it is ServerException && !it.isHttpUnauthorized }
                            .delay(5000L, TimeUnit.MILLISECONDS)
                    }
            }
            .subscribeUntilCleared()

        synchronizeDisposable = disposable
    }

    private fun initYandexMapKit() {
        // Any exception thrown by initialize is discarded so that activity creation goes on.
        runCatching {
            MapKitFactory.initialize(app)
        }
    }
}
