/*
 * Gson model of a completed course from the education programmes catalogue: id, course name,
 * graduation year and the organisation that ran it.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class ObplCourseDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("courseName")
    var courseName: String? = null

    @SerializedName("graduateYear")
    var graduateYear: Int? = null

    @SerializedName("organization")
    var organization: String? = null
}
