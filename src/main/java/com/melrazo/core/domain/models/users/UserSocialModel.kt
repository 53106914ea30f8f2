/*
 * Holds one user entry for a shared user list, built either from named arguments or from a network
 * UserSocialResponse. The secondary constructor passes every response field straight through,
 * except the date of birth, which it parses from an ISO string into a Date through DateTimeUtil.
 * Every field except id and selected is nullable and defaults to null, so data the response lacks
 * stays null rather than getting a made-up value. Because selected is a var in the primary
 * constructor, it counts in the generated equals, hashCode and copy. Toggling it therefore changes
 * equality and the hash of an instance already stored in a set, map or list diff.
 */
package com.melrazo.core.domain.models.users

import com.melrazo.core.data.network.response.ExperienceResponse
import com.melrazo.core.data.network.response.SocialEducationResponse
import com.melrazo.core.data.network.response.UserSocialResponse
import com.melrazo.core.presentation.util.DateTimeUtil
import java.util.Date

/** Модель пользователя в общем списке */
data class UserSocialModel(
    val id: String,
    val photoUrl: String? = null,
    val preferedWayOfCommunication: String? = null,
    val relationshipStatus: Int? = null,
    val relocationCapability: Int? = null,
    val authorityLevel: Int? = null,
    val approvedDesiredSkillsCounter: Int? = null,
    val projectCount: Int? = null,
    val publicationCount: Int? = null,
    val participationCount: Int? = null,
    val commendationCount: Int? = null,
    val approvedSkillsCounter: Int? = null,
    val complaintsCounter: Int? = null,
    val provider: String? = null,
    val emailVerified: Boolean? = null,
    val subscriptionsCounter: Int? = null,
    val subscribersCounter: Int? = null,
    val skillsCounter: Int? = null,
    val desiredSkillsCounter: Int? = null,
    val experienceCounter: Int? = null,
    val educationCounter: Int? = null,
    val achievementsCounter: Int? = null,
    val coursesCounter: Int? = null,
    val qualificationsCounter: Int? = null,
    val groupSubscriptionsCounter: Int? = null,
    val companySubscriptionsCounter: Int? = null,
    val jobSearchStatus: Int? = null,
    val username: String? = null,
    val name: String? = null,
    val dateOfBirth: Date? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val phoneNumber: String? = null,
    val city: String? = null,
    val fbProfileUrl: String? = null,
    val region: String? = null,
    val vkProfileUrl: String? = null,
    val hasPassword: Boolean? = null, // TODO Где он в целом то?
    val isSubscription: Boolean? = null, // TODO Это с учетом моего профиля? его что с ним сравнивать?
    val isSubscriber: Boolean? = null, // TODO Это с учетом моего профиля? его что с ним сравнивать?

    val hasEducation: Boolean? = null,
    val hasCompanies: Boolean? = null, // TODO Что это? создал хоть одну компанию?
    val lastExperience: ExperienceResponse? = null,
    val lastEducation: SocialEducationResponse? = null,

    var selected: Boolean = false, // Только для проработки дизайна экрана, из бэкенда поле не заполняем
) {
    // Delegates to the primary constructor with named arguments, so argument order does not
    // matter. Any field added to the class must also be mapped here, or instances built from
    // responses silently keep its default. selected is never passed, so every model built from a
    // response starts unselected. lastExperience and lastEducation are kept as the network
    // response types rather than being converted. Only dateOfBirth changes type on the way in.
    // createdAt and updatedAt stay raw strings.
    constructor(response: UserSocialResponse): this(
        id = response.id,
        photoUrl = response.photoUrl,
        preferedWayOfCommunication = response.preferedWayOfCommunication,
        relationshipStatus = response.relationshipStatus,
        relocationCapability = response.relocationCapability,
        authorityLevel = response.authorityLevel,
        approvedDesiredSkillsCounter = response.approvedDesiredSkillsCounter,
        projectCount = response.projectCount,
        publicationCount = response.publicationCount,
        participationCount = response.participationCount,
        commendationCount = response.commendationCount,
        approvedSkillsCounter = response.approvedSkillsCounter,
        complaintsCounter = response.complaintsCounter,
        provider = response.provider,
        emailVerified = response.emailVerified,
        subscriptionsCounter = response.subscriptionsCounter,
        subscribersCounter = response.subscribersCounter,
        skillsCounter = response.skillsCounter,
        desiredSkillsCounter = response.desiredSkillsCounter,
        experienceCounter = response.experienceCounter,
        educationCounter = response.educationCounter,
        achievementsCounter = response.achievementsCounter,
        coursesCounter = response.coursesCounter,
        qualificationsCounter = response.qualificationsCounter,
        groupSubscriptionsCounter = response.groupSubscriptionsCounter,
        companySubscriptionsCounter = response.companySubscriptionsCounter,
        jobSearchStatus = response.jobSearchStatus,
        username = response.username,
        name = response.name,
        dateOfBirth = DateTimeUtil.parseDateFromIsoString(response.dateOfBirth),
        createdAt = response.createdAt,
        updatedAt = response.updatedAt,
        phoneNumber = response.phoneNumber,
        city = response.city,
        fbProfileUrl = response.fbProfileUrl,
        region = response.region,
        vkProfileUrl = response.vkProfileUrl,
        hasPassword = response.hasPassword,
        isSubscription = response.isSubscription,
        isSubscriber = response.isSubscriber,
        hasEducation = response.hasEducation,
        hasCompanies = response.hasCompanies,
        lastExperience = response.lastExperience,
        lastEducation = response.lastEducation,
    )
    // Gives callers a ready-made instance without needing a network response.
    companion object {
        // Builds a new object on each call with id "1" and name "TestName", leaving every other
        // field null and selected false. A caller that flips selected on one result does not
        // affect later calls.
        fun testInstance(): UserSocialModel {
            return UserSocialModel(
                id = "1", name = "TestName"
            )
        }
    }
}
