/*
 * Gson fills this short form of an interest linking a vacancy and a CV. It carries messages and a
 * decision from each side and read flags for both. Nested objects and enums are nullable, so any
 * of them may be missing.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.Decision
import com.melrazo.core.data.network.enums.FeedbackStatus

class InterestLightResponse(

    @SerializedName("id") val id: String,
    @SerializedName("vacancy") val vacancy: VacancyLightResponse?,
    @SerializedName("cv") val cv: CvLightResponse?,
    @SerializedName("region") val region: RegionResponse?,
    @SerializedName("creatorRole") val creatorRole: CreatorRole,
    @SerializedName("creationDate") val creationDate: Long,
    @SerializedName("candidateMessage") val candidateMessage: String?,
    @SerializedName("managerMessage") val managerMessage: String?,
    @SerializedName("managerDecision") val managerDecision: Decision?,
    @SerializedName("readByManager") val readByManager: Boolean,
    @SerializedName("readByCandidate") val readByCandidate: Boolean,
    @SerializedName("createdByCandidate") val createdByCandidate: Boolean,
    @SerializedName("createdByManager") val createdByManager: Boolean,
    @SerializedName("responseStatus") val responseStatus: FeedbackStatus?
) {

    enum class CreatorRole {
        @SerializedName("EMPLOYEE")
        EMPLOYEE,

        @SerializedName("MANAGER")
        MANAGER
    }
}
