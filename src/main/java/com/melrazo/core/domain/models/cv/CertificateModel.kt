/*
 * Holds one certificate entry of a CV and converts it to and from the network NarkQualification.
 * The companion invoke turns a response list into models, giving each its list position as index.
 * The form reads the visibility and required flags and the formatted date texts. isValid and
 * getErrorFieldIds check the registration number. toNarkQualification builds the outgoing object
 * and leaves out fields hidden for the chosen type. Both dates default to the moment the model is
 * created.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.melrazo.core.data.network.enums.CertificateType
import com.melrazo.core.data.network.response.NarkQualification
import com.melrazo.core.data.network.response.certificateExpiryDate
import com.melrazo.core.data.network.response.certifyingOrganization
import com.melrazo.core.data.network.response.documentName
import com.melrazo.core.data.network.response.issueDate
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate

import kotlinx.parcelize.Parcelize

import java.util.Date

/**
 * index defaults to -1 until the companion invoke assigns a list position, and it is marked to be
 * skipped by Gson in both directions when Expose filtering is on.
 */
@Parcelize
data class CertificateModel(

    @Expose(deserialize = false, serialize = false)
    override var index: Int = -1,

    val id: String? = null,

    val certificateType: CertificateType? = null,

    val documentName: String? = null,

    val registrationNumber: String? = null,

    val dateOfIssue: Date = Date(),

    val dateOfExpiration: Date = Date(),

    /** Кем выдан */
    val certifyingOrganization: String? = null

) : Parcelable, BaseItemModel {

    /**
     * Only the CERTIFICATE type shows a document name; every other type hides it.
     */
    val isDocumentNameVisible get() = certificateType == CertificateType.CERTIFICATE

    /**
     * Any chosen type makes the number required; with no type, no field is required.
     */
    val isRegistrationNumberRequired get() = certificateType != null

    val isDateOfIssueRequired get() = certificateType != null

    /**
     * Formats as day.month.year, so 24 July 2017 reads as 24.07.2017.
     */
    val dateOfIssueText get() = dateOfIssue.print(DATE_OF_ISSUE_FORMAT)

    /**
     * Expiration uses the same pattern as issue.
     */
    val dateOfExpirationText get() = dateOfExpiration.print(DATE_OF_ISSUE_FORMAT)

    val isCertifyingOrganizationVisible get() = certificateType == CertificateType.CERTIFICATE

    /**
     * The issue and expiry dates come from extension properties on NarkQualification.
     */
    constructor(index: Int, response: NarkQualification) : this(
        index = index,
        id = response.id,
        certificateType = response.certificateType,
        documentName = response.documentName,
        registrationNumber = response.registrationNumber,
        dateOfIssue = response.issueDate,
        dateOfExpiration = response.certificateExpiryDate,
        certifyingOrganization = response.certifyingOrganization
    )

    override fun isValid(): Boolean {
        // With no type there is nothing to check, so even an empty entry passes.
        return if (certificateType == null) {
            true
        } else {
            // With a type set, the number needs at least three characters: "12" fails and "123"
            // passes.
            !registrationNumber.isNullOrEmpty() && registrationNumber.length >= 3
        }
    }

    /**
     * Gives [REGISTRATION_NUMBER_REQUIRED_FIELD_ID] when a type is set and the number is null or
     * empty, and an empty list otherwise.
     */
    val errorFieldIds: List<String> get() = listOfNotNull(
        if (isRegistrationNumberRequired && registrationNumber.isNullOrEmpty()) {
            REGISTRATION_NUMBER_REQUIRED_FIELD_ID
        } else {
            null
        }
    )

    /**
     * The caller passes the string lookup, so the model needs no Context; the result is null when
     * no type is set.
     */
    fun getTypeText(getString: (Int) -> String): String? {
        return certificateType?.getStringResId()?.let(getString)
    }

    fun toNarkQualification(): NarkQualification {
        return NarkQualification().apply {
            // An empty id is sent as null.
            id = this@CertificateModel.id.takeIf { !it.isNullOrEmpty() }
            certificateType = this@CertificateModel.certificateType
            // Hidden fields are sent as null even if text was typed before the type changed.
            documentName = this@CertificateModel.documentName.takeIf { isDocumentNameVisible }
            registrationNumber = this@CertificateModel.registrationNumber
            // Both dates go out as epoch milliseconds.
            issueDateLong = this@CertificateModel.dateOfIssue.time
            certificateExpiryDateLong = this@CertificateModel.dateOfExpiration.time
            certifyingOrganization = this@CertificateModel.certifyingOrganization.takeIf { isCertifyingOrganizationVisible }
        }
    }

    companion object {
        /**
         * Key that the form uses to mark the registration number field as missing.
         */
        const val REGISTRATION_NUMBER_REQUIRED_FIELD_ID = "registrationNumber"

        private const val DATE_OF_ISSUE_FORMAT = "dd.MM.yyyy"

        /**
         * A null list gives null rather than an empty list, and each index equals the element's
         * position.
         */
        operator fun invoke(list: List<NarkQualification>?): List<CertificateModel>? {
            return list?.mapIndexed { index, response -> CertificateModel(index = index, response = response) }
        }

        /**
         * If a date fails to parse, it falls back to the current time.
         */
        fun testInstance() = CertificateModel(
            index = 0,
            id = "0",
            certificateType = CertificateType.CERTIFICATE,
            registrationNumber = "27368239",
            dateOfIssue = "24.07.2017".toDate(DATE_OF_ISSUE_FORMAT) ?: Date(),
            dateOfExpiration = "24.07.2020".toDate(DATE_OF_ISSUE_FORMAT) ?: Date()
        )

        fun testInstances() = listOf(
            CertificateModel(
                index = 0,
                id = "0",
                certificateType = CertificateType.CERTIFICATE,
                documentName = "Курс кройки и шитья",
                registrationNumber = "24433221",
                dateOfIssue = "02.02.2024".toDate(DATE_OF_ISSUE_FORMAT) ?: Date(),
                dateOfExpiration = "02.02.2028".toDate(DATE_OF_ISSUE_FORMAT) ?: Date()
            ),
            CertificateModel(
                index = 1,
                id = "1",
                certificateType = CertificateType.CERTIFICATE_OF_INDEPENDENT_ASSESSMENT,
                registrationNumber = "27368239",
                dateOfIssue = "24.07.2017".toDate(DATE_OF_ISSUE_FORMAT) ?: Date(),
                dateOfExpiration = "24.07.2020".toDate(DATE_OF_ISSUE_FORMAT) ?: Date()
            )
        )
    }
}
