/*
 * Gson model of the short-term part of a CV: remote work, job category and busy kind, the period
 * the candidate is available, and whether they work with a team and how it is made up.
 */
package com.melrazo.core.domain.models.cv.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.dto.TypeDTO
import java.util.Date

class CvShortJobPartInfoDTO {
    @SerializedName("isRemoteJob")
    var isRemoteJob: Boolean = false

    @SerializedName("jobCategory")
    var jobCategory: TypeDTO? = null

    @SerializedName("busyKind")
    var busyKind: TypeDTO? = null

    @SerializedName("shortJobStartDate")
    var shortJobStartDate: Date? = null

    @SerializedName("shortJobEndDate")
    var shortJobEndDate: Date? = null

    @SerializedName("haveGroup")
    var haveGroup: Boolean = false

    @SerializedName("groupDescription")
    var groupDescription: String? = null
}
