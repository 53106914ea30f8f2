/*
 * Maps a user profile from JSON through Gson, along with the nested Settings tree, the latest
 * experience and education entries, and several lists. The no-argument constructor runs the
 * initializers, so a missing number reads as 0 and a missing flag as false. Missing strings, lists
 * and nested objects read as null.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.response.ExperienceResponse

class UserResponse {

    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("photoUrl")
    @Expose
    var photoUrl: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("region")
    @Expose
    var region: String? = null

    /**
     * Both timestamps stay as raw JSON strings, and nothing here parses them into dates.
     */
    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null

    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String? = null

    @SerializedName("emailVerified")
    @Expose
    var emailVerified: Boolean = false

    @SerializedName("authorityLevel")
    @Expose
    var authorityLevel: Int = 0

    @SerializedName("settings")
    @Expose
    var settings: Settings? = null

    /**
     * isSubscriber and isSubscription come from two separate keys. Neither is derived from the
     * other or from the counters.
     */
    @SerializedName("isSubscriber")
    @Expose
    var isSubscriber: Boolean = false

    @SerializedName("isSubscription")
    @Expose
    var isSubscription: Boolean = false

    @SerializedName("subscribersCounter")
    @Expose
    var subscribersCounter: Int = 0

    @SerializedName("hasEducation")
    @Expose
    var hasEducation: Boolean = false

    @SerializedName("hasCompanies")
    @Expose
    var hasCompanies: Boolean = false

    @SerializedName("educationCounter")
    @Expose
    var educationCounter: Int = 0

    @SerializedName("experienceCounter")
    @Expose
    var experienceCounter: Int = 0

    @SerializedName("skillsCounter")
    @Expose
    var skillsCounter: Int = 0

    @SerializedName("achievementsCounter")
    @Expose
    var achievementsCounter: Int = 0

    @SerializedName("desiredSkillsCounter")
    @Expose
    var desiredSkillsCounter: Int = 0

    @SerializedName("subscriptionsCounter")
    @Expose
    var subscriptionsCounter: Int = 0

    @SerializedName("groupSubscriptionsCounter")
    @Expose
    var groupSubscriptionsCounter: Int = 0

    @SerializedName("companySubscriptionsCounter")
    @Expose
    var companySubscriptionsCounter: Int = 0

    /**
     * These three keys end in "Count" rather than "Counter", so the SerializedName strings must be
     * copied exactly.
     */
    @SerializedName("projectCount")
    @Expose
    var projectCount: Int = 0

    @SerializedName("participationCount")
    @Expose
    var participationCount: Int = 0

    @SerializedName("publicationCount")
    @Expose
    var publicationCount: Int = 0

    @SerializedName("lastExperience")
    @Expose
    var lastExperience: ExperienceResponse? = null

    @SerializedName("lastEducation")
    @Expose
    var lastEducation: LastEducation? = null

    @SerializedName("jobSearchStatus")
    @Expose
    var jobSearchStatus: Int = 0

    @SerializedName("online")
    @Expose
    var online: Boolean = false

    @SerializedName("preferredWayOfCommunication")
    @Expose
    var preferredWayOfCommunication: String? = null

    @SerializedName("relocationCapability")
    @Expose
    var relocationCapability: Int = 0

    @SerializedName("commendationCount")
    @Expose
    var commendationCount: Int = 0

    /**
     * A missing key leaves null, while an empty JSON array gives an empty list, so callers can
     * tell the two cases apart.
     */
    @SerializedName("filledBlocks")
    @Expose
    var filledBlocks: List<String>? = null

    @SerializedName("activityTypes")
    @Expose
    var activityTypes: List<ActivityType>? = null

    @SerializedName("isRecommended")
    @Expose
    var isRecommended: Boolean = false

    /**
     * MemberOf has no fields, so only the presence of an object under this key is kept.
     */
    @SerializedName("memberOf")
    @Expose
    var memberOf: MemberOf? = null

    /**
     * The elements are untyped, so Gson fills them with its default shapes: objects become maps
     * and numbers become Double. A JSON 3, for example, reads back as 3.0.
     */
    @SerializedName("violentBlocks")
    @Expose
    var violentBlocks: List<Any?>? = null

}
