/*
 * A Gson model of one work-experience entry, with a required id, taken from the JSON "_id", and a
 * required position. It also has an optional nested company and further optional details.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Parameters left out of the constructor default to null, and employmentType to 0. The detail
 * fields are var, so they can be changed after the object is built.
 */
class ExperienceResponse(
    @Expose
    @SerializedName("_id")
    val id: String,

    @Expose
    @SerializedName("position")
    val position: String,

    @Expose
    @SerializedName("company")
    val company: CompanyResponse? = null,

    @Expose
    @SerializedName("skills")
    var skills: String? = null,

    @Expose
    @SerializedName("startDate")
    var startDate: String? = null,

    @Expose
    @SerializedName("endDate")
    var endDate: String? = null,

    @Expose
    @SerializedName("responsibilities")
    var responsibilities: String? = null,

    @Expose
    @SerializedName("employmentType")
    var employmentType: Int = 0,

    @Expose
    @SerializedName("createdAt")
    var createdAt: String? = null
)
