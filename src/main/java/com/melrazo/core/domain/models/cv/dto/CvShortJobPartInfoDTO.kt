/*
 * Gson model of the short-term part of a CV: remote work, job category and busy kind, the period
 * the candidate is available (epoch milliseconds), and whether they work with a team and how it
 * is made up. The dates and the description are read through the extensions in CvDTOKt.
 */
package com.melrazo.core.domain.models.cv.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.request.StringModerableAttr
import com.melrazo.core.domain.models.dto.TypeDTO

class CvShortJobPartInfoDTO {
    @SerializedName("isRemoteJob")
    var isRemoteJob: Boolean = false

    @SerializedName("jobCategory")
    var jobCategory: TypeDTO? = null

    @SerializedName("busyKind")
    var busyKind: TypeDTO? = null

    @SerializedName("shortJobStartDate")
    var shortJobStartDateLong: Long? = null

    @SerializedName("shortJobEndDate")
    var shortJobEndDateLong: Long? = null

    @SerializedName("haveGroup")
    var haveGroup: Boolean = false

    @SerializedName("groupDescriptionAttr")
    var groupDescriptionAttr: StringModerableAttr? = null
}
