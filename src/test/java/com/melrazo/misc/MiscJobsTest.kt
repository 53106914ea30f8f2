/*
 * The rules the menu hub and the community form rest on (J54, J57): which menu entries
 * MiscViewModel shows to a signed-out user, a candidate and an employer, and the required fields
 * that CreateCommunityViewModel checks before it saves anything.
 */
package com.melrazo.misc

import android.app.Application
import android.os.Looper
import com.melrazo.candidate.fake
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.company.CommonCompanyModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.models.users.UserRvrModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.ProfilePhotoRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.misc.domain.repo.CommunitiesRepo
import com.melrazo.misc.presentation.communities.viewmodel.CreateCommunityViewModel
import com.melrazo.misc.presentation.communities.viewmodel.CreateCommunityViewModel.ValidationFieldException
import com.melrazo.misc.presentation.main.MiscState
import com.melrazo.misc.presentation.main.MiscViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiscJobsTest {

    @Before
    fun rx() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun menuState(appType: AppType, authorized: Boolean, social: Boolean, user: CommonUserModel): MiscState {
        val viewModel = MiscViewModel(
            fake<AppRepo>("observeAppType" to { Observable.just(appType) }),
            fake<AuthRepo>(
                "observeAuthorized" to { Observable.just(authorized) },
                "observeAuthorizedInSocial" to { Observable.just(social) },
            ),
            fake<UsersRepo>("observeSelfLocalUser" to { Observable.just(user) }),
            fake<CompanyRepo>("observeSelfLocalCompany" to { Observable.just(CommonCompanyModel()) }),
            fake<CvsRepo>(),
            fake<ProfilePhotoRepo>("observeUrl" to { Observable.just("https://photo.example/me.png") }),
            fake<ResourcesRepo>("getString" to { args -> "text ${args[0]}" }),
            fake<NavigationManager>(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value!!
    }

    @Test
    fun `the menu shows what each kind of user may open`() {
        val signedOut = menuState(AppType.CANDIDATE, authorized = false, social = false, user = CommonUserModel())
        assertTrue(signedOut.isSignInButtonVisible)
        assertEquals(
            listOf(false, false, false, false, false, false, false, false, false),
            with(signedOut) {
                listOf(
                    isMyProfileButtonVisible, isUserProfileButtonVisible, isCompanyProfileButtonVisible,
                    isInterviewsButtonVisible, isGroupsButtonVisible, isStatementsButtonVisible,
                    isDividerVisible, isExitButtonVisible, isExitInSocialButtonVisible,
                )
            }
        )

        val candidate = menuState(
            AppType.CANDIDATE, authorized = true, social = true,
            user = CommonUserModel(userSocial = UserSocialModel(id = "s1"), userRvr = UserRvrModel(id = "r1"))
        )
        assertEquals(false, candidate.isSignInButtonVisible)
        assertEquals(true, candidate.isMyProfileButtonVisible)
        assertEquals("https://photo.example/me.png", candidate.myProfileImageUrl)
        assertEquals(true, candidate.isStatementsButtonVisible)
        assertEquals(true, candidate.isInterviewsButtonVisible)
        assertEquals(true, candidate.isGroupsButtonVisible)
        assertEquals(false, candidate.isCompanyProfileButtonVisible)
        assertEquals(true, candidate.isExitButtonVisible)
        assertEquals(false, candidate.isExitInSocialButtonVisible)

        val employer = menuState(
            AppType.EMPLOYER, authorized = true, social = false,
            user = CommonUserModel(userRvr = UserRvrModel(id = "r2", relationCompanyId = "c1"))
        )
        assertEquals(true, employer.isCompanyProfileButtonVisible)
        assertEquals(true, employer.isCompanyManagersButtonVisible)
        assertEquals(false, employer.isMyProfileButtonVisible)
        assertEquals(false, employer.isStatementsButtonVisible)
        assertEquals(false, employer.isGroupsButtonVisible)
        assertEquals(true, employer.isExitButtonVisible)

        // Only the social sign-in: sign in stays offered and the social exit replaces the full one.
        val socialOnly = menuState(AppType.CANDIDATE, authorized = false, social = true, user = CommonUserModel())
        assertEquals(true, socialOnly.isSignInButtonVisible)
        assertEquals(true, socialOnly.isUserProfileButtonVisible)
        assertEquals(false, socialOnly.isExitButtonVisible)
        assertEquals(true, socialOnly.isExitInSocialButtonVisible)
    }

    @Test
    fun `a community is saved only with a name and a description`() {
        val saved = mutableListOf<CommunityModel>()
        val viewModel = CreateCommunityViewModel(
            // Saves on subscription, as CommunitiesRepoImpl's service call does.
            fake<CommunitiesRepo>("createCommunity" to { args ->
                val model = args[0] as CommunityModel
                Single.fromCallable { saved += model; model.copy(id = "g1") }
            }),
            fake<NavigationManager>(),
        )

        viewModel.requestCreateCommunity(CommunityModel(name = " ", description = ""))
        assertTrue((viewModel.createdCommunity.value as ContentEvent.Error).throwable is ValidationFieldException.CommunityNameFieldEmptyException)

        viewModel.requestCreateCommunity(CommunityModel(name = "Сварщики", description = null))
        assertTrue((viewModel.createdCommunity.value as ContentEvent.Error).throwable is ValidationFieldException.CommunityDescFieldEmptyException)
        assertTrue(saved.isEmpty())

        viewModel.requestCreateCommunity(CommunityModel(name = "Сварщики", description = "Обмен опытом"))
        assertEquals("g1", (viewModel.createdCommunity.value as ContentEvent.Success).data.id)
        assertEquals(listOf("Сварщики"), saved.map { it.name })
    }
}
