/*
 * Holds a candidate's certificates as an immutable value, checks them for missing required fields,
 * converts them to core and DTO lists, and carries them through a Parcel. Edits never change the
 * list in place: they return a new copy and match entries by id. writeToParcel writes the count
 * and then each entry, and CREATOR must read them back in that same order.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.NarkQualificationAssessmentProfileDTO
import com.melrazo.core.domain.models.cv.CertificateModel

data class CertificatesParams(
    val certificates: List<CertificateProfileModel> = emptyList()
) : BaseParams, Parcelable {

    /**
     * Reports each failing rule once, no matter how many certificates break it, always in the
     * order checkbox, registration number, issue date. For example, two certificates with no date
     * give ["issueDate"], and an empty list gives no IDs.
     */
    override val errorFieldIds: List<String> get() {
        val hasNotCertificateOfIndependentAssessmentChecked =
            if (certificates.any { !it.isCertificateOfIndependentAssessmentChecked }) CHECK_BOX_REQUIRED_FIELD_ID else null
        val hasEmptyRegistrationNumber =
            if (certificates.any { it.isRegistrationNumberEmpty }) REGISTRATION_NUMBER_REQUIRED_FIELD_ID else null
        val hasEmptyIssueDate =
            if (certificates.any { it.isIssueDateEmpty }) ISSUE_DATE_REQUIRED_FIELD_ID else null

        return listOfNotNull(
            hasNotCertificateOfIndependentAssessmentChecked,
            hasEmptyRegistrationNumber,
            hasEmptyIssueDate
        )
    }

    /**
     * All or nothing: a single certificate counts as fully complete.
     */
    val completenessInPercent: Float
        get() = if (certificates.isEmpty()) 0f else 1f

    /**
     * A null id marks a new entry, which is appended. Otherwise every entry with that id is
     * replaced, and an unknown id leaves the list as it was.
     */
    fun addOrReplace(model: CertificateProfileModel): CertificatesParams =
        if (model.id == null) copy(certificates = certificates + model)
        else copy(certificates = certificates.map { if (it.id == model.id) model else it })

    /**
     * Drops every entry whose id matches, so a model with a null id removes all entries that have
     * no id yet.
     */
    fun remove(model: CertificateProfileModel): CertificatesParams =
        copy(certificates = certificates.filter { it.id != model.id })

    /**
     * Each model gets its list position, so reordering the list changes the result.
     */
    fun toCertificateModelList(): List<CertificateModel> =
        certificates.mapIndexed { index, model -> model.toCertificateModel(index) }

    /**
     * An empty list yields null instead of an empty list.
     */
    fun toNarkQualificationAssessmentProfileDTOList(): List<NarkQualificationAssessmentProfileDTO>? =
        if (certificates.isEmpty()) null
        else certificates.map { it.toNarkQualificationAssessmentProfileDTO() }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many entries follow.
        parcel.writeInt(certificates.size)
        certificates.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val CHECK_BOX_REQUIRED_FIELD_ID = "checkBox"
        const val REGISTRATION_NUMBER_REQUIRED_FIELD_ID = "registrationNumber"
        const val ISSUE_DATE_REQUIRED_FIELD_ID = "issueDate"

        operator fun invoke(
            dto: CandidateProfileDTO
        ): CertificatesParams = CertificatesParams(
            certificates = CertificateProfileModel(dto.narkQualifications)
        )

        fun testInstance(): CertificatesParams = CertificatesParams(
            certificates = CertificateProfileModel.testInstances()
        )

        @JvmField
        val CREATOR: Parcelable.Creator<CertificatesParams> = object : Parcelable.Creator<CertificatesParams> {
            override fun createFromParcel(parcel: Parcel): CertificatesParams = CertificatesParams(
                certificates = List(parcel.readInt()) {
                    CertificateProfileModel.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<out CertificatesParams?> =
                arrayOfNulls(size)
        }
    }
}
