/*
 * Gson fills one subscriber entry from JSON. Everything past id and name is optional, including
 * lastExperience, which reuses ExperienceResponse as a nested object.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class GroupSubscriberResponse(

    @SerializedName("_id") val id: String,

    @SerializedName("name") val name: String,

    @SerializedName("userName") val userName: String? = null,

    @SerializedName("region") val region: String? = null,

    @SerializedName("city") val city: String? = null,

    @SerializedName("photoUrl") val photoUrl: String? = null,

    @SerializedName("lastExperience") val lastExperience: ExperienceResponse? = null
)
