/*
 * Drives a menu screen by merging six repository streams into one MiscState published through
 * LiveData, and by turning button clicks into navigation, logout, an email draft or a dialog. The
 * state stream is subscribed once in init and lives until the view model is cleared, so every
 * repository change re-derives all the visibility flags from scratch. Clicks that need data first,
 * such as the company id or the count of shown CVs, start a one-shot Rx request. Each request's
 * Disposable is kept in a field, so a repeated click cancels the earlier request. Switching the
 * app type while authorized goes through a confirm dialog that logs out before flipping the type.
 */
package com.melrazo.misc.presentation.main

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.misc.R
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.ProfilePhotoRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.navigateToSignIn
import com.melrazo.core.extension.navigateToStatements
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.misc.extension.showChangeAppTypeBottomSheet
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber

class MiscViewModel(
    private val appRepo: AppRepo,
    private val authRepo: AuthRepo,
    private val usersRepo: UsersRepo,
    private val companyRepo: CompanyRepo,
    private val cvsRepo: CvsRepo,
    private val profilePhotoRepo: ProfilePhotoRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager
) : BaseViewModel() {

    /**
     * Holds the pending company-id lookup. It is disposed and replaced on each company-profile
     * click, so a callback from an older click cannot navigate after a newer one.
     */
    private var getCompanyIdDisposable: Disposable? = null
    /**
     * Same role as above, for the shown-CV count request behind the statements button.
     */
    private var countShownCvsDisposable: Disposable? = null

    private val _state = MutableLiveData<MiscState>()
    val state: LiveData<MiscState> = _state

    /**
     * Receives the result of the shown-CV count request through dispatchTo, wrapped in
     * ContentEvent.
     */
    private val _countShownCvs = SingleLiveEvent<ContentEvent<Int>>()
    val countShownCvs: LiveData<ContentEvent<Int>> = _countShownCvs

    init {
        // Started in init so state exists as soon as the view model does. subscribeUntilCleared
        // ties the subscription to the view model's lifetime, and postValue inside the stream lets
        // emissions come from any thread.
        observeState()
            .subscribeUntilCleared()
    }

    /* ### Внешние методы ### */

    fun onBackPressedFragment() {
        // Back on this screen minimizes the app instead of navigating within it.
        resourcesRepo.minimizeApp()
    }

    /* ### События по нажатию ### */

    fun clickAppTypeButton() {
        // Captured before the sheet opens so the callback can compare the picked type with the one
        // active at click time. Picking the same type does nothing.
        val appTypeBefore = appRepo.getAppType()
        navigationManager.showChangeAppTypeBottomSheet(appTypeBefore) { appTypeAfter ->
            // Выбран не тот же тип настроек
            if (appTypeAfter != appTypeBefore) {
                // Авторизован? Выход
                if (authRepo.isAuthorized()) {
                    // An authorized user has to confirm, because confirming logs out before the
                    // type is flipped.
                    showChangeAppTypeAlert()
                } else {
                    // Не авторизован. Изменяем
                    changeAppType()
                }
            }
        }
    }

    fun clickSignInButton() {
        navigationManager.navigateToSignIn()
    }

    fun clickMyProfileButton() {
        navigationManager.navigateTo {
            misc.profile()
        }
    }

    fun clickUserProfileButton() {
        navigationManager.navigateTo {
            misc.userProfile()
        }
    }

    fun clickCompanyProfileButton() {
        // Navigation happens only if the local user has a company id. Otherwise the click has no
        // visible effect.
        getCompanyIdForEmployer { companyId ->
            navigationManager.navigateTo {
                misc.company(companyId, showEditButton = true)
            }
        }
    }

    fun clickCompanyManagersButton() {
        navigationManager.navigateTo {
            misc.companyManagers()
        }
    }


    fun clickInterviewsButton() {
        navigationManager.navigateTo {
            misc.interviews()
        }
    }

    fun clickGroupsButton() {
        navigationManager.navigateTo {
            misc.communities()
        }
    }

    fun clickGroupsInvitationsButton() {
        navigationManager.navigateTo {
            misc.communityInvitations()
        }
    }

    fun clickStatementsButton() {
        // Example: a count of 0 opens a dialog offering the candidate's CVs, while a count of 3
        // opens statements.
        getCountShownCvsForCandidate { countShowCvs ->
            if (countShowCvs > 0) {
                navigationManager.navigateToStatements()
            } else {
                showNoPublishedCvsAlert()
            }
        }
    }

    /** The feed of the social network's posts, the user's subscriptions among them. */
    fun clickSubscriptionsButton() {
        navigationManager.navigateTo { feed.main() }
    }

    fun clickPopularJobsButton() {
        navigationManager.navigateTo {
            misc.popularJobs()
        }
    }

    fun clickJobsMapButton() {
        navigationManager.navigateTo {
            misc.jobsMap()
        }
    }

    fun clickPopularJobServiceButton() {
        navigationManager.navigateTo {
            misc.popularJobService()
        }
    }

    fun clickSettingsButton() {
        navigationManager.navigateTo {
            misc.settings()
        }
    }

    fun clickAboutAppButton() {
        navigationManager.navigateTo {
            misc.aboutApp()
        }
    }

    fun clickSafetyMeasuresButton() {
        navigationManager.navigateTo {
            misc.security()
        }
    }

    fun clickInformationPagesButton() {
        navigationManager.navigateTo {
            misc.informationPages()
        }
    }

    fun clickNewsButton() {
        // The analytics event is logged on every click, before navigating.
        Analytics.logEvent(Analytics.Event.MA_OPEN_NEWS)
        navigationManager.navigateTo {
            misc.news()
        }
    }

    fun clickExitButton() {
        // Nothing on screen is changed here. Menu visibility is derived only from the auth streams
        // combined in observeState.
        authRepo.setUnauthorized()
    }

    fun clickExitInSocialButton() {
        authRepo.setUnauthorizedInSocial()
    }

    fun clickSupportButton() {
        Analytics.logEvent(Analytics.Event.MA_OPEN_SUPPORT)
        // The array holds a single recipient, read from resources.
        val toMailboxes = arrayOf(resourcesRepo.getString(com.melrazo.core.R.string.support_email_address))
        val subject = resourcesRepo.getString(com.melrazo.core.R.string.support_email_subject)
        // Upper-cases only the first character, so "samsung" becomes "Samsung" and an empty string
        // stays empty.
        val manufacturer = Build.MANUFACTURER.run {
            this.replaceFirstChar { it.uppercaseChar() }
        }
        // The leading blank lines leave room for the user's message above a footer listing
        // manufacturer, model, Android release, API level and app version.
        val text = "\n\n\n\n\n" +
                "\n" +
                "____________________________\n" +
                "Техническая информация:\n" +
                "$manufacturer ${Build.MODEL}\n" +
                "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n" +
                "Версия приложения: ${resourcesRepo.getApplicationVersionName()}"
        // The lambda handed to composeEmail opens the in-app support route; composeEmail decides
        // when it runs.
        resourcesRepo.composeEmail(toMailboxes, subject, text) {
            navigationManager.navigateTo { misc.support() }
        }
    }

    /* ### Обновление ### */

    private fun changeAppType() {
        // Reads the current type rather than the one picked in the sheet. With only two types,
        // toggling gives the same result as the selection.
        when (appRepo.getAppType()) {
            AppType.CANDIDATE -> {
                appRepo.setAppType(AppType.EMPLOYER)
            }
            AppType.EMPLOYER -> {
                appRepo.setAppType(AppType.CANDIDATE)
            }
        }
    }

    /* ### Наблюдатели ### */

    private fun observeState(): Observable<MiscState> {
        // combineLatest emits nothing until all six sources have emitted once, then re-emits on
        // any change. distinctUntilChanged then drops a state equal to the last one, so LiveData
        // is not posted duplicates.
        return Observable.combineLatest(
            profilePhotoRepo.observeUrl(),
            appRepo.observeAppType(),
            usersRepo.observeSelfLocalUser(),
            companyRepo.observeSelfLocalCompany(),
            authRepo.observeAuthorized(),
            authRepo.observeAuthorizedInSocial()
        ) {
            // Example: for an authorized employer whose user has a companyId, sign-in and the
            // switcher are hidden, while the employer menu and company profile are shown. For a
            // user with only social auth who is a candidate, sign-in and exit-in-social are shown
            // and the employer menu is hidden.
            profilePhotoUrl,
            appType,
            user,
            company,
            isAuthorized,
            isAuthorizedInSocial ->
            // Данные состояния
            val isCompanyProfileVisible = isAuthorized && appType.isEmployer() && user.companyId != null
            // The app type label is resolved from the resource id that the type itself provides.
            val appTypeText = resourcesRepo.getString(appType.stringResId)
            val isSignInButtonVisible = !isAuthorized
            // This flag also drives myProfileButtonVisible and secondSettingsMenuVisible in
            // MiscState.
            val isAppTypeSwitcherVisible = isAuthorized && appType.isCandidate()
            // The employer menu appears with either form of authorization, but only for the
            // employer type.
            val isEmployerMenuVisible = (isAuthorized || isAuthorizedInSocial) && appType.isEmployer()
            val userProfileButtonText = getUserProfileButtonText(appType)
            val userSocialPhotoUrl = user.userSocialPhotoUrl
            val companyLogoUrl = company.iconUrl
            // Feeds logoutBottomButtonVisible, whereas userIconTitleVisible uses isAuthorized
            // alone.
            val isUserIconTitleVisible = isAuthorized || isAuthorizedInSocial
            // Feeds employerUserMenuVisible, whereas companyIconTitleVisible uses
            // isCompanyProfileVisible instead.
            val isCompanyIconTitleVisible = appType.isEmployer()
            // Shown only when social auth exists without full auth, so it never appears together
            // with logoutMenuVisible, which requires isAuthorized.
            val isExitInSocialButtonVisible = !isAuthorized && isAuthorizedInSocial


            // Состояние
            MiscState(
                appTypeText = appTypeText,
                isSignInButtonVisible = isSignInButtonVisible,
                isMyProfileButtonVisible = isAppTypeSwitcherVisible,
                myProfileImageUrl = profilePhotoUrl,
                isUserProfileButtonVisible = isAuthorizedInSocial,
                userProfileButtonText = userProfileButtonText,
                userProfileImageUrl = userSocialPhotoUrl,
                isCompanyProfileButtonVisible = isCompanyProfileVisible,
                companyProfileImageUrl = companyLogoUrl,
                isInterviewsButtonVisible = isAuthorized,
                isCompanyManagersButtonVisible = isCompanyProfileVisible,
                isGroupsButtonVisible = isAuthorizedInSocial,
                isGroupsInvitationsButtonVisible = isAuthorizedInSocial,
                isDividerVisible = isUserIconTitleVisible,
                isStatementsButtonVisible = isAppTypeSwitcherVisible,
                isInformationPagesButtonVisible = !isCompanyIconTitleVisible || isEmployerMenuVisible,
                isExitButtonVisible = isAuthorized,
                isExitInSocialButtonVisible = isExitInSocialButtonVisible
            )
        }
            .distinctUntilChanged()
            .doOnNext(_state::postValue)
    }

    /* ### Получение данных ### */

    private fun getCompanyIdForEmployer(onSuccess: (companyId: String) -> Unit) {
        // Disposing the earlier request means only the latest click can trigger navigation.
        getCompanyIdDisposable?.dispose()
        // firstOrError takes the user the stream currently emits and then finishes. An error is
        // only logged, so the click then does nothing.
        getCompanyIdDisposable = usersRepo.observeSelfLocalUser()
            .firstOrError()
            .doOnSuccess { user ->
                val companyId = user.companyId
                if (companyId != null) {
                    onSuccess(companyId)
                }
            }
            .doOnError(Timber::d)
            .subscribeUntilCleared()
    }

    private fun getCountShownCvsForCandidate(onSuccess: (countShowCvs: Int) -> Unit) {
        countShownCvsDisposable?.dispose()
        // The count goes both to the onSuccess callback and, through dispatchTo, to
        // _countShownCvs. The returned Disposable is also registered with addDisposable, so
        // clearing the view model cancels it.
        countShownCvsDisposable = cvsRepo.getCountShown()
            .doOnSuccess { countShownCvs ->
                onSuccess(countShownCvs)
            }
            .doOnError(Timber::d)
            .dispatchTo(_countShownCvs)
            .also { addDisposable(it) }
    }

    /* ### Диалоговые окна ### */

    private fun showChangeAppTypeAlert() {
        // Only the positive button has a handler set here. It calls clickExitButton before
        // changeAppType, so logout always comes before the type flip.
        resourcesRepo.showAlert {
            apply {
                title = resourcesRepo.getString(R.string.fragment_misc_change_app_type_dialog_title)
                message = resourcesRepo.getString(R.string.fragment_misc_change_app_type_dialog_message)
                positiveButtonText = resourcesRepo.getString(R.string.fragment_misc_exit_btn)
                onPositiveClick = {
                    clickExitButton()
                    changeAppType()
                }
                negativeButtonText = resourcesRepo.getString(com.melrazo.core.R.string.cancel)
                dialogLayout = com.melrazo.core.R.layout.dialog_simple_alert
            }
        }
    }

    private fun showNoPublishedCvsAlert() {
        // Shown when no CVs count as shown. The positive button leads to the candidate's CVs
        // screen.
        resourcesRepo.showAlert {
            apply {
                title = resourcesRepo.getString(R.string.fragment_misc_no_published_cvs_dialog_title)
                message = resourcesRepo.getString(R.string.fragment_misc_no_published_cvs_dialog_message)
                positiveButtonText = resourcesRepo.getString(R.string.fragment_misc_no_published_cvs_dialog_positive_button)
                onPositiveClick = {
                    navigateToCandidateCvs()
                }
                negativeButtonText = resourcesRepo.getString(com.melrazo.core.R.string.cancel)
                dialogLayout = com.melrazo.core.R.layout.dialog_simple_rounded_alert
            }
        }
    }

    private fun showSocialAuthAlert() {
        resourcesRepo.showAlert {
            apply {
                message = resourcesRepo.getString(com.melrazo.core.R.string.fragment_social_auth_title)
                positiveButtonText = resourcesRepo.getString(R.string.fragment_misc_sign_in)
                onPositiveClick = {
                    navigateToSignInSkillsnet()
                }
                negativeButtonText = resourcesRepo.getString(com.melrazo.core.R.string.cancel)
            }
        }
    }

    private fun navigateToCandidateCvs() {
        navigationManager.navigateTo {
            misc.candidateCvs()
        }
    }

    private fun navigateToSupportChat() {
        navigationManager.navigateTo {
            misc.chat(isSupport = true)
        }
    }

    private fun navigateToSignInSkillsnet() {
        navigationManager.navigateTo {
            misc.signInSkillsnet()
        }
    }

    /* ### Вспомогательные методы ### */

    private fun getUserProfileButtonText(appType: AppType): String {
        // Picks the profile label resource for each app type. observeState calls this on every
        // emission.
        return resourcesRepo.getString(
            when (appType) {
                AppType.CANDIDATE -> {
                    R.string.fragment_misc_user_profile
                }
                AppType.EMPLOYER -> {
                    R.string.fragment_misc_manager_profile
                }
            }
        )
    }
}
