/*
 * Maps a user profile JSON object onto a Kotlin class through Gson field-name annotations. It
 * carries identity and contact strings, many integer counters, boolean flags, and nested
 * last-experience, last-education and notification objects. Only id is required; every other field
 * is nullable and defaults to null, so a caller can build an instance from any subset, as the
 * companion factory does. The JSON key notificationSettings lands in pushSettings, a domain-layer
 * type that is deserialized in place rather than through a separate response class.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.push_settings.PushSettings

/**
 * Because id has no default, Kotlin generates no no-argument constructor, so Gson by default
 * allocates the object without running this constructor. A key missing from the JSON therefore
 * leaves its field null rather than taking the declared default, and a missing _id leaves id null
 * despite its non-null type.
 */
class UserSocialResponse(
    @SerializedName("_id") val id: String,
    @SerializedName("photoUrl") val photoUrl: String? = null,
    @SerializedName("preferedWayOfCommunication") val preferedWayOfCommunication: String? = null,
    @SerializedName("relationshipStatus") val relationshipStatus: Int? = null,
    @SerializedName("relocationCapability") val relocationCapability: Int? = null,
    @SerializedName("authorityLevel") val authorityLevel: Int? = null,
    @SerializedName("approvedDesiredSkillsCounter") val approvedDesiredSkillsCounter: Int? = null,
    @SerializedName("projectCount") val projectCount: Int? = null,
    @SerializedName("publicationCount") val publicationCount: Int? = null,
    @SerializedName("participationCount") val participationCount: Int? = null,
    @SerializedName("commendationCount") val commendationCount: Int? = null,
    @SerializedName("approvedSkillsCounter") val approvedSkillsCounter: Int? = null,
    @SerializedName("complaintsCounter") val complaintsCounter: Int? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("emailVerified") val emailVerified: Boolean? = null,
    @SerializedName("subscriptionsCounter") val subscriptionsCounter: Int? = null,
    @SerializedName("subscribersCounter") val subscribersCounter: Int? = null,
    @SerializedName("skillsCounter") val skillsCounter: Int? = null,
    @SerializedName("desiredSkillsCounter") val desiredSkillsCounter: Int? = null,
    @SerializedName("experienceCounter") val experienceCounter: Int? = null,
    @SerializedName("educationCounter") val educationCounter: Int? = null,
    @SerializedName("achievementsCounter") val achievementsCounter: Int? = null,
    @SerializedName("coursesCounter") val coursesCounter: Int? = null,
    @SerializedName("qualificationsCounter") val qualificationsCounter: Int? = null,
    @SerializedName("groupSubscriptionsCounter") val groupSubscriptionsCounter: Int? = null,
    @SerializedName("companySubscriptionsCounter") val companySubscriptionsCounter: Int? = null,
    @SerializedName("jobSearchStatus") val jobSearchStatus: Int? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("fbProfileUrl") val fbProfileUrl: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("vkProfileUrl") val vkProfileUrl: String? = null,
    @SerializedName("hasPassword") val hasPassword: Boolean? = null,
    @SerializedName("isSubscription") val isSubscription: Boolean? = null,
    @SerializedName("isSubscriber") val isSubscriber: Boolean? = null,
    @SerializedName("hasEducation") val hasEducation: Boolean? = null,
    @SerializedName("hasCompanies") val hasCompanies: Boolean? = null,
    @SerializedName("lastExperience") val lastExperience: ExperienceResponse? = null,
    @SerializedName("lastEducation") val lastEducation: SocialEducationResponse? = null,
    @SerializedName("notificationSettings") val pushSettings: PushSettings? = null,
) {

    companion object {
        /**
         * Builds a fixture with only id "1" and name "testName", while every other property keeps
         * its null default. Code reading counters or flags from it must handle null: for example,
         * projectCount is null, not zero.
         */
        fun testInstance(): UserSocialResponse {
            return UserSocialResponse(
                id = "1",
                name = "testName",
            )
        }
    }
}
