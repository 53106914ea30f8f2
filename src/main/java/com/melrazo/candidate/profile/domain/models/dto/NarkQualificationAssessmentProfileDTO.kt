/*
 * Gson-mapped model of one qualification assessment record, holding a status, names, links and a
 * registration number. All text fields are nullable and mutable, and the issue date is kept as a
 * non-null number that the issueDate extension turns into a Date.
 */
package com.melrazo.candidate.profile.domain.models.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NarkQualificationAssessmentProfileDTO {
    @SerializedName("id") @Expose var id: String? = null
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("cokName") @Expose var cokName: String? = null
    @SerializedName("cokLink") @Expose var cokLink: String? = null
    /**
     * Link fields hold whatever string the JSON sends; nothing here checks them.
     */
    @SerializedName("certificateLink") @Expose var certificateLink: String? = null
    @SerializedName("profQualificationName") @Expose var profQualificationName: String? = null
    @SerializedName("profStandardName") @Expose var profStandardName: String? = null
    @SerializedName("profQualificationLink") @Expose var profQualificationLink: String? = null
    @SerializedName("profStandardLink") @Expose var profStandardLink: String? = null
    /**
     * Non-null and starts at 0, so a record without issueDate reads back as the epoch through
     * issueDate.
     */
    @SerializedName("issueDate") @Expose var issueDateLong: Long = 0
    @SerializedName("registrationNumber") @Expose var registrationNumber: String? = null
}
