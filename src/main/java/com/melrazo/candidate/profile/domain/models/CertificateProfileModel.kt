/*
 * Represents one certificate of independent assessment as edited in the profile: an optional
 * server id, a checkbox flag, a registration number and an issue date. It is built from a
 * qualification-assessment DTO, which always sets the flag, and converts back to that DTO or to a
 * CV certificate model. Display text comes from a caller-supplied string lookup together with the
 * shared date format. Parceling writes the four fields in a fixed order that CREATOR reads back.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.domain.models.dto.NarkQualificationAssessmentProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.issueDate
import com.melrazo.core.data.network.enums.CertificateType
import com.melrazo.core.domain.models.cv.CertificateModel
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate
import java.util.Date

data class CertificateProfileModel(
    val id: String? = null,
    val isCertificateOfIndependentAssessmentChecked: Boolean = false,
    val registrationNumber: String? = null,
    val issueDate: Date = Date()
) : Parcelable {

    constructor(dto: NarkQualificationAssessmentProfileDTO): this(
        id = dto.id,
        registrationNumber = dto.registrationNumber,
        issueDate = dto.issueDate,
        isCertificateOfIndependentAssessmentChecked = true
    )

    val isRegistrationNumberEmpty: Boolean
        get() = registrationNumber.isNullOrEmpty()

    /**
     * Only the epoch value counts as empty; the default Date() is the current time, so a fresh
     * model is not empty.
     */
    val isIssueDateEmpty: Boolean
        get() = issueDate.time == 0L

    val issueDateText: String
        get() = issueDate.print(DATE_OF_ISSUE_FORMAT)

    /**
     * Keeps id and the checkbox flag; only the entered data resets, with the date set to the
     * current time.
     */
    fun withClearData(): CertificateProfileModel = copy(
            registrationNumber = null,
            issueDate = Date()
        )

    /**
     * A number "123" gives "<label> (123)"; a null number gives the label alone.
     */
    fun getTitle(getString: (resId: Int) -> String): String {
        val titlePostfix = registrationNumber?.let { " ($it)" }.orEmpty()
        return "${getString(R.string.dialog_fragment_profile_certificate_checkbox)}$titlePostfix"
    }

    fun getIssueDateText(getString: (resId: Int) -> String): String = String.format(
        getString(com.melrazo.core.R.string.fragment_resume_detail_certificates_subtitle),
        issueDate.print(DATE_OF_ISSUE_FORMAT)
    )

    /**
     * The list index, not the string id, becomes the CV model index, and the type is always
     * independent assessment.
     */
    fun toCertificateModel(index: Int): CertificateModel = CertificateModel(
        index = index,
        certificateType = CertificateType.CERTIFICATE_OF_INDEPENDENT_ASSESSMENT,
        registrationNumber = registrationNumber,
        dateOfIssue = issueDate
    )

    /**
     * Empty id and registration number strings are sent as null, so the DTO never carries an empty
     * string for either.
     */
    fun toNarkQualificationAssessmentProfileDTO(): NarkQualificationAssessmentProfileDTO = NarkQualificationAssessmentProfileDTO().apply {
        this.id = this@CertificateProfileModel.id?.takeIf { it.isNotEmpty() }
        this.registrationNumber = this@CertificateProfileModel.registrationNumber?.takeIf { it.isNotEmpty() }
        this.issueDate = this@CertificateProfileModel.issueDate
    }

    companion object {

        private const val DATE_OF_ISSUE_FORMAT = "dd.MM.yyyy"

        @JvmField
        val CREATOR = object : Parcelable.Creator<CertificateProfileModel> {
            // Field order must match writeToParcel; the flag travels as an int, where any nonzero
            // value means true.
            override fun createFromParcel(source: Parcel): CertificateProfileModel = CertificateProfileModel(
                id = source.readString(),
                isCertificateOfIndependentAssessmentChecked = source.readInt() != 0,
                registrationNumber = source.readString(),
                issueDate = source.readSerializable() as Date
            )

            override fun newArray(size: Int): Array<CertificateProfileModel?> = arrayOfNulls(size)
        }

        fun testInstance(): CertificateProfileModel = CertificateProfileModel(
            id = "0",
            isCertificateOfIndependentAssessmentChecked = true,
            registrationNumber = "123456789",
            issueDate = "11.08.2001".toDate(DATE_OF_ISSUE_FORMAT) ?: Date()
        )

        fun testInstances(): List<CertificateProfileModel> = listOf(
            testInstance()
        )

        /**
         * A null DTO list yields an empty list.
         */
        operator fun invoke(list: List<NarkQualificationAssessmentProfileDTO>?): List<CertificateProfileModel> =
            list?.map { CertificateProfileModel(it) }.orEmpty()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (isCertificateOfIndependentAssessmentChecked) 1 else 0)
        dest.writeString(registrationNumber)
        dest.writeSerializable(issueDate)
    }
}
