/*
 * Lists the Cicerone screens for the remaining areas: information pages, sign-in, communities,
 * companies, interviews, settings and profiles. Each method only returns a Screen, and how it is
 * shown is left to the implementation. Arguments carry the model or id that a screen opens with,
 * and defaults let callers leave out optional flags.
 */
package com.melrazo.core.domain.navigation

import com.github.terrakok.cicerone.Screen
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.models.interviews.InterviewDateTimeUiModel
import com.melrazo.core.domain.models.interviews.InterviewModel
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.models.news.NewsModel
import java.util.Date

interface MiscScreens {
    fun main(): Screen
    fun informationPages(): Screen
    fun aboutApp(): Screen
    fun support(): Screen
    fun statements(): Screen
    fun policy(): Screen
    fun jobsMap(): Screen
    fun news(): Screen
    fun newsDetails(model: NewsModel): Screen
    fun popularJobs(): Screen
    fun popularJobService(): Screen
    /**
     * regionCode defaults to null, so the screen can open with no region.
     */
    fun mobilityProgram(regionCode: String? = null): Screen
    fun pushSettings(): Screen
    fun settings(): Screen
    fun profile(): Screen
    /**
     * Unlike the chat in MessagesScreens, this takes no chats model; participant and isSupport
     * default to null and false.
     */
    fun chat(
        participant: ChatParticipantModel? = null,
        isSupport: Boolean = false
    ): Screen
    fun signIn(): Screen
    fun signInEsia(): Screen
    fun signInEsiaExit(): Screen
    fun signInSkillsnet(): Screen
    fun signInEmail(): Screen
    fun candidateCvs(): Screen
    fun communities(): Screen
    fun communitiesFilter(): Screen
    fun communityDetail(model: CommunityModel): Screen
    /**
     * Only companyId is required; both flags default to false.
     */
    fun company(
        companyId: String,
        showEditButton: Boolean = false,
        fromVacancyDetail: Boolean = false
    ): Screen
    fun companyDetailInfo(model: CompanyModel, showEditButton: Boolean = false): Screen
    fun companyEdit(model: CompanyModel): Screen
    fun companyRegistrationInEsia(): Screen
    fun communityInvitations(): Screen
    fun communitySubscribers(model: CommunityModel): Screen
    fun communityJoinRequests(model: CommunityModel): Screen
    fun communityRecommend(model: CommunityModel): Screen
    fun createCommunity(): Screen
    /**
     * Both flags default to false, so a plain open passes only the model.
     */
    fun community(
        model: CommunityModel,
        isInvited: Boolean = false,
        fromCreateCommunity: Boolean = false
    ): Screen
    fun communityManagement(model: CommunityModel): Screen
    fun communityInvitedUsers(model: CommunityModel): Screen
    /**
     * Both values default to null, so interviews() opens with no preset date or candidate.
     */
    fun interviews(
        date: Date? = null,
        candidateId: String? = null
    ): Screen
    fun interviewDetail(model: InterviewUiModel): Screen
    fun interviewsInHour(models: List<InterviewModel>): Screen
    /**
     * A null userId is allowed and is the default.
     */
    fun userProfile(userId: String? = null): Screen
    /**
     * Unlike most screens here, candidateId is passed alongside the model; it is null when the
     * response has no CV.
     */
    fun interviewDateTime(
        model: InterviewDateTimeUiModel,
        candidateId: String?
    ): Screen
    fun userProfileEdit(): Screen
    fun userProfileDetailInfo(): Screen
    fun security(): Screen
    fun createInterview(model: FeedbackModel): Screen
    fun companyManagers(): Screen
}
