/*
 * Decodes an education entry whose JSON "_id" key fills the required id, while the nested
 * institution and professionalSphere may be null.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SocialEducationResponse(
    @SerializedName("_id")
    @Expose
    val id: String,

    @SerializedName("educationInstitution")
    @Expose
    val educationInstitution: EducationInstitutionResponse?,

    @SerializedName("professionalSphere")
    @Expose
    val professionalSphere: String?,
)
