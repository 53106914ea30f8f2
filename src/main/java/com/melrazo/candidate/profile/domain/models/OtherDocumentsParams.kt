/*
 * Holds the candidate's other documents (medical document types, the type of medical certificate,
 * driving license categories and free-text certificates) as an immutable parcelable value.
 * Instances are built from a profile DTO or a CV model through the companion `invoke` operators.
 * They are turned back into an `OtherDocumentsModel` or a list of type DTOs, rendered into one
 * comma-joined summary through a caller-supplied string lookup, and scored for profile
 * completeness. The derived fields are computed from the constructor values, so every `copy`
 * recomputes them.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.data.network.enums.MedicalDocumentType
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.OtherDocumentsModel
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.extension.fromHtml
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Другие документы
 *
 * @property medicalDocuments медицинские документы
 * @property medicalCertificate тип медицинской справки
 * @property driveLicenses водительские права
 * @property otherCertificates другие сертификаты
 */
@Parcelize
data class OtherDocumentsParams(
    val medicalDocuments: Set<MedicalDocumentType> = emptySet(),
    val medicalCertificate: String = "",
    val driveLicenses: Set<DriveLicenseType> = emptySet(),
    val otherCertificates: String = "",
) : BaseParams, Parcelable {


    /**
     * The default `joinToString` separator is ", ", so {A, B} gives "Категория A, B". An empty set
     * passes null to `orDash`.
     */
    @IgnoredOnParcel
    val driveLicensesText = driveLicenses.takeIf { it.isNotEmpty() }
        ?.joinToString(prefix = "Категория ").orDash()

    /**
     * This is fixed when the instance is built. `withClearData` therefore yields an instance where
     * the value is true.
     */
    @IgnoredOnParcel
    val isAddButtonVisible: Boolean = !isVisible()

    val hasMedCard: Boolean
        get() = MedicalDocumentType.MEDICAL_BOOK in medicalDocuments

    val hasMedCertificate: Boolean
        get() = MedicalDocumentType.MEDICAL_CERTIFICATE in medicalDocuments

    /**
     * The text is trimmed, and a blank result becomes null. Whitespace-only certificates therefore
     * drop out of `getText` and the completeness score.
     */
    @IgnoredOnParcel
    private val otherCertificatesText: String? =
        otherCertificates.trim().takeIf { it.isNotEmpty() }

    /**
     * A filled `medicalCertificate` alone does not make the section visible. A whitespace-only
     * `otherCertificates` does, because it is checked untrimmed.
     */
    fun isVisible() =
        medicalDocuments.isNotEmpty() ||
                driveLicenses.isNotEmpty() ||
                otherCertificates.isNotEmpty()

    fun withClearData(): OtherDocumentsParams = copy(
        medicalDocuments = setOf(),
        medicalCertificate = "",
        driveLicenses = setOf(),
        otherCertificates = "",
    )

    /**
     * The parts are ordered as licenses, medical documents, then certificates. Null parts are
     * skipped, but an empty medical set yields an empty string that stays in the list.
     */
    fun getText(getString: (Int) -> String): String {
        val text = listOfNotNull(
            getDriverLicenseText(getString),
            getMedicalBookText(getString),
            otherCertificatesText?.fromHtml(),
        )

        return text.joinToString()
    }

    /**
     * An empty certificates string is stored as null. `invoke(model)` maps it back to an empty
     * string.
     */
    fun toOtherDocumentsModel(): OtherDocumentsModel =
        OtherDocumentsModel(
            medicalDocuments = medicalDocuments,
            medicalCertificate = medicalCertificate,
            driverLicense = driveLicenses,
            certs = otherCertificates.takeIf { it.isNotEmpty() },
        )

    fun toMedicalDocumentsTypeDTOList() = medicalDocuments.map { it.toTypeDTO() }

    /**
     * This returns null unless MEDICAL_CERTIFICATE is selected, even when certificate text is
     * stored.
     */
    fun getTypeMedicalCertificate(): String? = medicalCertificate.takeIf { hasMedCertificate }

    private fun getDriverLicenseText(getString: (Int) -> String): String? {
        return driveLicenses
            .takeIf { it.isNotEmpty() }
            ?.joinToString(
                prefix = getString(R.string.driving_license_category) + " "
            )
    }

    private fun getMedicalBookText(getString: (Int) -> String): String {
        return medicalDocuments.joinToString {
            when (it) {
                // With the certificate text "X", this gives the resource label followed by " (X)".
                // With empty text, it gives the label only.
                MedicalDocumentType.MEDICAL_CERTIFICATE ->
                    getString(it.stringResId) + (medicalCertificate.takeIf { c -> c.isNotEmpty() }
                        ?.let { c -> " ($c)" } ?: "")
                else -> getString(it.stringResId)
            }
        }
    }

    companion object {
        /**
         * HTML in the DTO text fields is converted to plain strings, and null fields become empty.
         * Converting the medical documents to a set drops duplicates.
         */
        operator fun invoke(dto: CandidateProfileDTO): OtherDocumentsParams {
            val medicals = MedicalDocumentType(dto.medicalDocuments).toSet()
            val medicalCertificate = dto.typeMedicalCertificate?.fromHtml()?.toString().orEmpty()
            val driveLicenses = dto.driveLicenses?.toSet().orEmpty()

            return OtherDocumentsParams(
                medicalDocuments = medicals,
                medicalCertificate = medicalCertificate,
                driveLicenses = driveLicenses,
                otherCertificates = dto.otherCertificates?.fromHtml()?.toString().orEmpty(),
            )
        }

        /**
         * A model without `otherDocuments` produces the default, empty instance.
         */
        operator fun invoke(model: CvModel): OtherDocumentsParams {
            return OtherDocumentsParams(
                medicalDocuments = model.otherDocuments?.medicalDocuments ?: setOf(),
                medicalCertificate = model.otherDocuments?.medicalCertificate ?: "",
                driveLicenses = model.otherDocuments?.driverLicense ?: setOf(),
                otherCertificates = model.otherDocuments?.certs.orEmpty(),
            )
        }

        fun testInstance(): OtherDocumentsParams = OtherDocumentsParams(
            medicalDocuments = setOf(
                MedicalDocumentType.MEDICAL_BOOK
            ),
            medicalCertificate = "Тип медицинской справка",
            driveLicenses = setOf(
                DriveLicenseType.A,
                DriveLicenseType.B
            ),
            otherCertificates = "Сертификат"
        )
    }

    /**
     * This section has no validated fields, so the list is always empty.
     */
    override val errorFieldIds: List<String>
        get() = listOf()

    // Any one filled section gives the same share of the profile completeness
    val completenessInPercent: Float get() {
        // The first filled branch returns 1.5, so the shares never add up. Certificates need at
        // least 4 characters after trimming, so "ABC" scores 0. MEDICAL_CERTIFICATE without
        // MEDICAL_BOOK also scores 0.
        when {
            hasMedCard -> return 1.5f
            driveLicenses.isNotEmpty() -> return 1.5f
            (otherCertificatesText ?: "").length >= 4 -> return 1.5f
        }
        return 0f
    }
}
