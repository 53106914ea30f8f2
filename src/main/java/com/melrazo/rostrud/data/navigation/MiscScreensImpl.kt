/*
 * Maps each MiscScreens request to a FragmentScreen built from a navigation resource id, an
 * optional argument Bundle and, for a few screens, a clear-back-stack target. Nothing navigates
 * here: NavigationManagerImpl invokes these methods on the Screens receiver and hands the
 * resulting Screen to its Cicerone router. Most argument bundles come from the destination
 * fragment's getArgumentsBundle helper, so the keys stay with the fragment that reads them. Three
 * screens instead build bundles inline with literal keys. The class holds no state, so every call
 * returns a new value.
 */
package com.melrazo.rostrud.data.navigation

import androidx.core.os.bundleOf
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.models.interviews.InterviewDateTimeUiModel
import com.melrazo.core.domain.models.interviews.InterviewModel
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.models.news.NewsModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.MiscScreens
import com.melrazo.core.presentation.fragment.companies.CompanyDetailInfoFragment
import com.melrazo.core.presentation.fragment.companies.CompanyFragment
import com.melrazo.employer.interviews.presentation.fragment.CreateInterviewFragment
import com.melrazo.messages.presentation.fragment.ChatFragment
import com.melrazo.misc.R
import com.melrazo.misc.presentation.communities.fragment.CommunityDetailFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityInvitedUsersFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityJoinRequestsFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityManagementFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityRecommendFragment
import com.melrazo.misc.presentation.communities.fragment.CommunitySubscribersFragment
import com.melrazo.misc.presentation.information_pages.MobilityProgramFragment
import com.melrazo.misc.presentation.interviews.InterviewDetailFragment
import com.melrazo.misc.presentation.interviews.InterviewsFragment
import com.melrazo.misc.presentation.interviews.InterviewsInHourFragment
import com.melrazo.misc.presentation.news.NewsDetailsFragment
import java.util.Date

/**
 * Unqualified R is com.melrazo.misc.R. Ids from other modules are written with their full package,
 * so moving an action to another module's graph means changing that qualifier as well.
 */
class MiscScreensImpl : MiscScreens {
    override fun main() = FragmentScreen(R.id.graphMisc)
    override fun signIn() = FragmentScreen(com.melrazo.core.R.id.actionFromAnyToSignInContainer)
    override fun signInEsia() = FragmentScreen(com.melrazo.core.R.id.actionFromAnyToSignInEsia)
    /**
     * Shares its action id with signInEsia. The only difference is a clearPreviousToId of
     * fragmentSignInEsia, with clearPreviousIncluding set to true.
     */
    override fun signInEsiaExit() = FragmentScreen(
        id = com.melrazo.core.R.id.actionFromAnyToSignInEsia,
        clearPreviousToId = com.melrazo.core.R.id.fragmentSignInEsia,
        clearPreviousIncluding = true
    )
    override fun signInSkillsnet() = FragmentScreen(com.melrazo.core.R.id.actionFromAnyToSignInSkillsnet)
    /**
     * This action id comes from the employer vacancies module's R, not from core like the other
     * sign-in routes.
     */
    override fun signInEmail() = FragmentScreen(com.melrazo.employer.vacancies.R.id.actionFromAnyToSignInEmail)
    override fun profile() = FragmentScreen(com.melrazo.candidate.profile.R.id.action_global_profilePreviewFragment)

    /**
     * Builds the Bundle inline under a literal key rather than through a fragment helper. A null
     * userId is still put under that key, as a null value.
     */
    override fun userProfile(userId: String?) = FragmentScreen(
        id = R.id.actionFromAnyToUserProfile,
        arguments = bundleOf("user_id_argument" to userId)
    )

    override fun userProfileDetailInfo() = FragmentScreen(R.id.actionFromProfileToUserProfileDetailInfo)
    override fun userProfileEdit() = FragmentScreen(R.id.actionFromProfileToUserProfileEdit)
    /**
     * A null participant is forwarded as is.
     */
    override fun chat(participant: ChatParticipantModel?, isSupport: Boolean) = FragmentScreen(
        id = com.melrazo.candidate.R.id.actionFromMiscToChat,
        arguments = ChatFragment.getArgumentsBundle(
            participant = participant,
            isSupport = isSupport
        )
    )

    /**
     * Both date and candidateId are nullable and go to the helper unchanged.
     */
    override fun interviews(date: Date?, candidateId: String?) = FragmentScreen(
        id = R.id.actionFromAnyToInterviews,
        arguments = InterviewsFragment.getArgumentsBundle(
            date = date,
            candidateId = candidateId
        )
    )

    /**
     * bundleOf accepts only values a Bundle can hold, such as Parcelable or Serializable, and
     * throws IllegalArgumentException otherwise. InterviewDateTimeUiModel must therefore stay such
     * a type; a null candidateId is stored as a null entry.
     */
    override fun interviewDateTime(model: InterviewDateTimeUiModel, candidateId: String?) = FragmentScreen(
        id = com.melrazo.employer.interviews.R.id.action_createInterviewFragment_to_interviewDateTimeFragment,
        arguments = bundleOf(
            "interview_date_time_argument" to model,
            "candidate_id_argument" to candidateId
        )
    )

    /**
     * The whole list goes into one bundle through the helper, and an empty list is passed through
     * unchanged.
     */
    override fun interviewsInHour(models: List<InterviewModel>) = FragmentScreen(
        id = R.id.actionFromAnyToInterviewsInHour,
        arguments = InterviewsInHourFragment.getArgumentsBundle(models)
    )

    override fun interviewDetail(model: InterviewUiModel) = FragmentScreen(
        id = R.id.actionFromAnyToInterviewDetail,
        arguments = InterviewDetailFragment.getArgumentsBundle(model)
    )

    override fun createInterview(model: FeedbackModel) = FragmentScreen(
        id = com.melrazo.employer.interviews.R.id.actionFromAnyToCreateInterview,
        arguments = CreateInterviewFragment.getArgumentsBundle(model)
    )

    override fun communities() = FragmentScreen(R.id.actionFromMiscToCommunities)
    override fun communityInvitations() = FragmentScreen(R.id.actionFromMiscToCommunityInvitations)
    override fun popularJobs() = FragmentScreen(R.id.actionFromMiscToPopularJobs)
    override fun jobsMap() = FragmentScreen(R.id.actionFromMiscToJobsMap)
    override fun popularJobService() = FragmentScreen(R.id.actionFromMiscToPopularJobService)
    override fun settings() = FragmentScreen(R.id.actionFromMiscToSettings)
    override fun pushSettings() = FragmentScreen(R.id.actionFromSettingsToPushSettings)
    override fun aboutApp() = FragmentScreen(R.id.actionFromMiscToAboutApp)
    override fun policy() = FragmentScreen(R.id.action_aboutAppFragment_to_policyWebViewFragment)
    override fun security() = FragmentScreen(R.id.actionFromAnyToSecurity)
    override fun news() = FragmentScreen(R.id.actionFromMiscToNews)

    override fun newsDetails(model: NewsModel) = FragmentScreen(
        id = R.id.action_news_to_news_details_fragment,
        arguments = NewsDetailsFragment.getArgumentsBundle(model)
    )

    override fun support() = FragmentScreen(R.id.actionFromMiscToSupport)
    override fun statements() = FragmentScreen(com.melrazo.candidate.cvs.R.id.actionFromAnyToStatementsWebView)
    override fun candidateCvs() = FragmentScreen(com.melrazo.candidate.R.id.action_miscFragment_to_candidateCvsFragment)

    /**
     * clearPreviousToId is set only when fromVacancyDetail is true. For example, company("42",
     * false, true) yields fragmentCompany as the clear target, while company("42", false, false)
     * yields null. clearPreviousIncluding is true in both cases. fromVacancyDetail never reaches
     * the arguments; only companyId and showEditButton do.
     */
    override fun company(companyId: String, showEditButton: Boolean, fromVacancyDetail: Boolean) = FragmentScreen(
        id = com.melrazo.core.R.id.actionFromAnyToCompany,
        arguments = CompanyFragment.getArgumentsBundle(companyId, showEditButton),
        clearPreviousToId = if (fromVacancyDetail) com.melrazo.core.R.id.fragmentCompany else null,
        clearPreviousIncluding = true
    )

    /**
     * The detail screen receives the full CompanyModel together with showEditButton, rather than
     * an id to look up.
     */
    override fun companyDetailInfo(model: CompanyModel, showEditButton: Boolean) = FragmentScreen(
        id = com.melrazo.core.R.id.actionFromCompanyToCompanyDetailInfo,
        arguments = CompanyDetailInfoFragment.getArgumentsBundle(model, showEditButton)
    )

    /**
     * As in interviewDateTime, this bundleOf call throws IllegalArgumentException unless
     * CompanyModel is a type a Bundle can hold.
     */
    override fun companyEdit(model: CompanyModel) = FragmentScreen(
        id = com.melrazo.employer.companies.R.id.actionFromAnyToCompanyEdit,
        arguments = bundleOf("company_argument" to model)
    )

    override fun companyManagers() = FragmentScreen(com.melrazo.employer.companies.R.id.actionFromAnyToCompanyManagers)
    override fun companyRegistrationInEsia() = FragmentScreen(com.melrazo.employer.companies.R.id.actionFromAnyToCompanyRegistrationInEsia)

    override fun informationPages() = FragmentScreen(R.id.actionFromMiscToInformationPages)

    /**
     * A null regionCode is handed to the helper unchanged.
     */
    override fun mobilityProgram(regionCode: String?) = FragmentScreen(
        id = R.id.actionFromInformationPagesToMobilityProgram,
        arguments = MobilityProgramFragment.getArgumentsBundle(regionCode)
    )

    /**
     * Mirrors company. A true fromCreateCommunity gives fragmentCommunity as the clear target and
     * a false one gives null. The flag itself is not stored in the arguments, but isInvited is.
     */
    override fun community(model: CommunityModel, isInvited: Boolean, fromCreateCommunity: Boolean) = FragmentScreen(
        id = R.id.actionFromAnyToCommunity,
        arguments = CommunityFragment.getArgumentsBundle(model, isInvited),
        clearPreviousToId = if (fromCreateCommunity) R.id.fragmentCommunity else null,
        clearPreviousIncluding = true
    )

    override fun communityDetail(model: CommunityModel) = FragmentScreen(
        id = R.id.actionFromCommunityToCommunityDetail,
        arguments = CommunityDetailFragment.getArgumentsBundle(model)
    )

    override fun createCommunity() = FragmentScreen(R.id.actionFromAnyToCreateCommunity)

    /**
     * Each community sub-screen gets the CommunityModel through its own fragment's helper rather
     * than through a shared inline bundle.
     */
    override fun communityManagement(model: CommunityModel) = FragmentScreen(
        id = R.id.actionFromCommunityToCommunityManagement,
        arguments = CommunityManagementFragment.getArgumentsBundle(model)
    )

    override fun communityRecommend(model: CommunityModel) = FragmentScreen(
        id = R.id.actionFromAnyToCommunityRecommend,
        arguments = CommunityRecommendFragment.getArgumentsBundle(model)
    )

    override fun communitiesFilter() = FragmentScreen(R.id.actionFromCommunitiesToCommunitiesFilter)

    /**
     * Subscribers, invited users and join requests are all reached by actions whose ids start from
     * community management. Each takes only the CommunityModel.
     */
    override fun communitySubscribers(model: CommunityModel) = FragmentScreen(
        id = R.id.actionFromCommunityManagementToCommunitySubscribers,
        arguments = CommunitySubscribersFragment.getArgumentsBundle(model)
    )

    override fun communityInvitedUsers(model: CommunityModel) = FragmentScreen(
        id = R.id.actionFromCommunityManagementToCommunityInvitedUsers,
        arguments = CommunityInvitedUsersFragment.getArgumentsBundle(model)
    )

    override fun communityJoinRequests(model: CommunityModel) = FragmentScreen(
        id = R.id.actionFromCommunityManagementToCommunityJoinRequests,
        arguments = CommunityJoinRequestsFragment.getArgumentsBundle(model)
    )
}
