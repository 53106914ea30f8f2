/*
 * Maps each navigation target declared by MiscScreens to a Cicerone FragmentScreen. Each screen
 * pairs a fixed string key with a lambda that builds the fragment through its getInstance factory.
 * Callers get a screen from this class and hand it to a Cicerone router. The navigator later runs
 * the lambda to create the fragment, so arguments are captured in the closure and no fragment
 * exists until then. The class holds no state, so every call returns a new screen object and the
 * methods can be called in any order.
 */
package com.melrazo.rostrud.data.navigation.cicerone

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melrazo.candidate.cvs.presentation.fragment.CandidateCvsFragment
import com.melrazo.candidate.cvs.presentation.fragment.StatementsWebViewFragment
import com.melrazo.candidate.profile.presentation.fragment.ProfilePreviewFragment
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.models.interviews.InterviewDateTimeUiModel
import com.melrazo.core.domain.models.interviews.InterviewModel
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.models.news.NewsModel
import com.melrazo.core.domain.navigation.MiscScreens
import com.melrazo.core.presentation.fragment.companies.CompanyDetailInfoFragment
import com.melrazo.core.presentation.fragment.companies.CompanyFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInContainerFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInEsiaFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInSkillsnetFragment
import com.melrazo.employer.companies.presentation.fragment.CompanyEditFragment
import com.melrazo.employer.companies.presentation.fragment.CompanyManagersFragment
import com.melrazo.employer.companies.presentation.fragment.CompanyRegistrationInEsiaFragment
import com.melrazo.employer.interviews.presentation.fragment.CreateInterviewFragment
import com.melrazo.employer.interviews.presentation.fragment.InterviewDateTimeFragment
import com.melrazo.employer.vacancies.presentation.fragment.sign_in.SignInEmailFragment
import com.melrazo.messages.presentation.fragment.ChatFragment
import com.melrazo.misc.presentation.about_app.AboutAppFragment
import com.melrazo.misc.presentation.about_app.PolicyWebViewFragment
import com.melrazo.misc.presentation.about_app.SecurityWebViewFragment
import com.melrazo.misc.presentation.about_app.SupportWebViewFragment
import com.melrazo.misc.presentation.communities.fragment.CommunitiesFilterFragment
import com.melrazo.misc.presentation.communities.fragment.CommunitiesFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityDetailFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityInvitationsFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityInvitedUsersFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityJoinRequestsFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityManagementFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityRecommendFragment
import com.melrazo.misc.presentation.communities.fragment.CommunitySubscribersFragment
import com.melrazo.misc.presentation.communities.fragment.CreateCommunityFragment
import com.melrazo.misc.presentation.information_pages.InformationPagesFragment
import com.melrazo.misc.presentation.information_pages.MobilityProgramFragment
import com.melrazo.misc.presentation.interviews.InterviewDetailFragment
import com.melrazo.misc.presentation.interviews.InterviewsFragment
import com.melrazo.misc.presentation.interviews.InterviewsInHourFragment
import com.melrazo.misc.presentation.main.MiscFragment
import com.melrazo.misc.presentation.news.NewsDetailsFragment
import com.melrazo.misc.presentation.news.NewsFragment
import com.melrazo.misc.presentation.profile.UserProfileDetailInfoFragment
import com.melrazo.misc.presentation.profile.UserProfileEditFragment
import com.melrazo.misc.presentation.profile.UserProfileFragment
import com.melrazo.misc.presentation.settings.PushSettingsFragment
import com.melrazo.misc.presentation.settings.SettingsFragment
import com.melrazo.misc.presentation.web.JobsMapWebViewFragment
import com.melrazo.misc.presentation.web.PopularJobServiceWebViewFragment
import com.melrazo.misc.presentation.web.PopularJobsWebViewFragment
import java.util.Date

/**
 * Имплементация контейнера Fragment-страниц для доступа к фрагментам направления Misc через навигатор
 *
 * Содержит экраны общего назначения, обозначенные в [MiscScreens]
 */
class MiscScreensImpl : MiscScreens {

    /**
     * The key string is how Cicerone identifies the screen, for example when a router goes back to
     * a screen by its key. Changing a key therefore changes which back-stack entry such lookups
     * find.
     */
    override fun main() = FragmentScreen("MiscFragment") {
        MiscFragment.instance
    }

    override fun signIn() = FragmentScreen("SignInContainerFragment") {
        SignInContainerFragment.getInstance()
    }

    /**
     * The fragment is built inside the lambda rather than here, so each time the navigator creates
     * this screen it calls getInstance again and gets a fresh fragment.
     */
    override fun signInEsia() = FragmentScreen("SignInEsiaFragment") {
        SignInEsiaFragment.instance
    }

    /**
     * Delegates to signInEsia, so the exit target yields a screen with the same key and the same
     * fragment type. Nothing in the screen itself tells entering apart from leaving.
     */
    override fun signInEsiaExit() = signInEsia()

    override fun signInSkillsnet() = FragmentScreen("SignInSkillsnetFragment") {
        SignInSkillsnetFragment.getInstance()
    }

    override fun signInEmail() = FragmentScreen("SignInEmailFragment") {
        SignInEmailFragment.getInstance()
    }

    override fun profile() = FragmentScreen("ProfilePreviewFragment") {
        ProfilePreviewFragment.getInstance()
    }

    /**
     * userId is captured by the lambda and passed through unchanged, including null. What a null
     * id shows is decided inside UserProfileFragment.
     */
    override fun userProfile(userId: String?) = FragmentScreen("UserProfileFragment") {
        UserProfileFragment.getInstance(userId)
    }

    override fun userProfileDetailInfo() = FragmentScreen("UserProfileDetailInfoFragment") {
        UserProfileDetailInfoFragment.getInstance()
    }

    override fun userProfileEdit() = FragmentScreen("UserProfileEditFragment") {
        UserProfileEditFragment.getInstance()
    }

    /**
     * A null participant is forwarded as is, together with the isSupport flag.
     */
    override fun chat(
        participant: ChatParticipantModel?,
        isSupport: Boolean,
    ) = FragmentScreen("ChatFragment") {
        ChatFragment.getInstance(participant = participant, isSupport = isSupport)
    }

    /**
     * Both date and candidateId are optional and are forwarded in the same order the factory takes
     * them, with no defaults filled in here.
     */
    override fun interviews(date: Date?, candidateId: String?) =
        FragmentScreen("InterviewsFragment") {
            InterviewsFragment.getInstance(date, candidateId)
        }

    /**
     * The time-slot model is required and the candidate id is optional; both go to
     * InterviewDateTimeFragment unchanged.
     */
    override fun interviewDateTime(model: InterviewDateTimeUiModel, candidateId: String?) =
        FragmentScreen("InterviewDateTimeFragment") {
            InterviewDateTimeFragment.getInstance(model, candidateId)
        }

    /**
     * The lambda captures the list object itself; no copy is made here. An empty list is passed
     * along without any check, and what getInstance does with the list is up to the fragment.
     */
    override fun interviewsInHour(models: List<InterviewModel>) =
        FragmentScreen("InterviewsInHourFragment") {
            InterviewsInHourFragment.getInstance(models)
        }

    /**
     * The key is the same for every model, so two detail screens opened for different interviews
     * share one key.
     */
    override fun interviewDetail(model: InterviewUiModel) =
        FragmentScreen("InterviewDetailFragment") { InterviewDetailFragment.getInstance(model) }

    override fun createInterview(model: FeedbackModel) =
        FragmentScreen("CreateInterviewFragment") { CreateInterviewFragment.getInstance(model) }

    override fun communities() = FragmentScreen("CommunitiesFragment") {
        CommunitiesFragment.getInstance()
    }

    override fun communityInvitations() = FragmentScreen("CommunityInvitationsFragment") {
        CommunityInvitationsFragment.getInstance()
    }

    /**
     * The web-view screens take no arguments, so nothing from the caller reaches the fragment and
     * every call sets it up the same way.
     */
    override fun popularJobs() = FragmentScreen("PopularJobsWebViewFragment") {
        PopularJobsWebViewFragment.instance
    }

    override fun jobsMap() = FragmentScreen("JobsMapWebViewFragment") {
        JobsMapWebViewFragment.instance
    }

    override fun popularJobService() = FragmentScreen("PopularJobServiceWebViewFragment") {
        PopularJobServiceWebViewFragment.instance
    }

    override fun settings() = FragmentScreen("SettingsFragment") {
        SettingsFragment.instance
    }

    override fun pushSettings() = FragmentScreen("PushSettingsFragment") {
        PushSettingsFragment.getInstance()
    }

    override fun aboutApp() = FragmentScreen("AboutAppFragment") {
        AboutAppFragment.getInstance()
    }

    override fun policy() = FragmentScreen("PolicyWebViewFragment") {
        PolicyWebViewFragment.getInstance()
    }

    override fun security() = FragmentScreen("SecurityWebViewFragment") {
        SecurityWebViewFragment.getInstance()
    }

    /**
     * The news list takes no arguments; a chosen item is opened through newsDetails with its
     * model.
     */
    override fun news() = FragmentScreen("NewsFragment") { NewsFragment.getInstance() }

    /**
     * The NewsModel is captured when the screen is made and handed to the fragment when the
     * navigator builds it; the key does not depend on which item it is.
     */
    override fun newsDetails(model: NewsModel) =
        FragmentScreen("NewsDetailsFragment") { NewsDetailsFragment.getInstance(model) }

    override fun support() = FragmentScreen("SupportWebViewFragment") {
        SupportWebViewFragment.getInstance()
    }

    override fun statements() = FragmentScreen("StatementsWebViewFragment") {
        StatementsWebViewFragment.getInstance()
    }

    override fun candidateCvs() = FragmentScreen("CandidateCvsFragment") {
        CandidateCvsFragment.getInstance()
    }

    /**
     * companyId and showEditButton are forwarded to CompanyFragment.getInstance. The key does not
     * vary with the company id, so screens for different companies share one key.
     */
    override fun company(companyId: String, showEditButton: Boolean, fromVacancyDetail: Boolean) =
        FragmentScreen("CompanyFragment") { CompanyFragment.getInstance(companyId, showEditButton) }

    /**
     * Unlike company, which takes only an id, this screen takes a whole CompanyModel captured at
     * call time, along with the edit-button flag.
     */
    override fun companyDetailInfo(model: CompanyModel, showEditButton: Boolean) =
        FragmentScreen("CompanyDetailInfoFragment") {
            CompanyDetailInfoFragment.getInstance(model, showEditButton)
        }

    /**
     * The model passed here is the one the edit fragment starts from; it is handed over at the
     * moment the navigator creates the fragment.
     */
    override fun companyEdit(model: CompanyModel) =
        FragmentScreen("CompanyEditFragment") { CompanyEditFragment.getInstance(model) }

    override fun companyManagers() = FragmentScreen("CompanyManagersFragment") {
        CompanyManagersFragment.getInstance()
    }

    override fun companyRegistrationInEsia() = FragmentScreen("CompanyRegistrationInEsiaFragment") {
        CompanyRegistrationInEsiaFragment.getInstance()
    }

    override fun informationPages() = FragmentScreen("InformationPagesFragment") {
        InformationPagesFragment.getInstance()
    }

    /**
     * regionCode may be null and is forwarded unchanged to MobilityProgramFragment.
     */
    override fun mobilityProgram(regionCode: String?) =
        FragmentScreen("MobilityProgramFragment") { MobilityProgramFragment.getInstance(regionCode) }

    /**
     * model and isInvited are forwarded to CommunityFragment.getInstance. As with the other
     * parameterised screens, the key is the same for every community.
     */
    override fun community(
        model: CommunityModel,
        isInvited: Boolean,
        fromCreateCommunity: Boolean,
    ) = FragmentScreen("CommunityFragment") { CommunityFragment.getInstance(model, isInvited) }

    /**
     * The detail screen receives the same CommunityModel object the caller holds, captured when
     * this screen is made.
     */
    override fun communityDetail(model: CommunityModel) =
        FragmentScreen("CommunityDetailFragment") { CommunityDetailFragment.getInstance(model) }

    override fun createCommunity() = FragmentScreen("CreateCommunityFragment") {
        CreateCommunityFragment.getInstance()
    }

    /**
     * Each community sub-screen gets its own key, so a router can tell management, recommendation,
     * subscribers, invited users and join requests apart even though they all take a
     * CommunityModel.
     */
    override fun communityManagement(model: CommunityModel) =
        FragmentScreen("CommunityManagementFragment") { CommunityManagementFragment.getInstance(model) }

    override fun communityRecommend(model: CommunityModel) =
        FragmentScreen("CommunityRecommendFragment") { CommunityRecommendFragment.getInstance(model) }

    override fun communitiesFilter() = FragmentScreen("CommunitiesFilterFragment") {
        CommunitiesFilterFragment.getInstance()
    }

    /**
     * The subscriber list is built from the model passed here, with no id lookup done at this
     * level.
     */
    override fun communitySubscribers(model: CommunityModel) =
        FragmentScreen("CommunitySubscribersFragment") { CommunitySubscribersFragment.getInstance(model) }

    override fun communityInvitedUsers(model: CommunityModel) =
        FragmentScreen("CommunityInvitedUsersFragment") { CommunityInvitedUsersFragment.getInstance(model) }

    /**
     * Like the other community sub-screens, this passes the model straight through; the closure
     * keeps it alive until the navigator builds the fragment.
     */
    override fun communityJoinRequests(model: CommunityModel) =
        FragmentScreen("CommunityJoinRequestsFragment") { CommunityJoinRequestsFragment.getInstance(model) }
}
