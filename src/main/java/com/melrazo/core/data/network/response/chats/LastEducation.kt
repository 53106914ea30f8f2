/*
 * Gson model of a chat user's latest education entry: its id, the institution and the professional
 * sphere, the same shape as SocialEducationResponse.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.response.EducationInstitutionResponse

class LastEducation(
    @SerializedName("_id")
    @Expose
    val id: String? = null,

    @SerializedName("educationInstitution")
    @Expose
    val educationInstitution: EducationInstitutionResponse? = null,

    @SerializedName("professionalSphere")
    @Expose
    val professionalSphere: String? = null,
)
