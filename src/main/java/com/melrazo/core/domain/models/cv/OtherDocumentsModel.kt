/*
 * Holds the documents section of a CV or vacancy: medical documents, a medical certificate type,
 * driver license categories and certificates text. The companion invoke operators build it from
 * either DTO. Derived getters drive validation, emptiness checks and display text. The text
 * methods resolve string resources through a caller-supplied getString lambda.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.data.network.enums.MedicalDocumentType
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.cv.dto.certs
import com.melrazo.core.domain.models.cv.dto.typeMedicalCertificate
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.domain.models.vacancy.dto.requiredCertificates
import com.melrazo.core.domain.models.vacancy.dto.typeMedicalCertificate
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.extension.fromHtml
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtherDocumentsModel(
    val medicalDocuments: Set<MedicalDocumentType> = setOf(),
    val medicalCertificate: String? = null,
    val driverLicense: Set<DriveLicenseType> = setOf(),
    val certs: String? = null,
) : Parcelable {
    /**
     * For instances built by the invoke operators, the set keeps ordinal order, so this is the
     * lowest-ordinal type; it is null when the set is empty.
     */
    val medicalDocument get() = medicalDocuments.firstOrNull()
    val hasMedicalBook get() = medicalDocuments.contains(MedicalDocumentType.MEDICAL_BOOK)
    val hasMedicalCertificate get() = medicalDocuments.contains(MedicalDocumentType.MEDICAL_CERTIFICATE)
    val isInputMedicalCertificateVisible get() = hasMedicalCertificate
    val certsText get() = certs?.fromHtml()

    fun isValid(): Boolean {
        // A certificate type is required only when MEDICAL_CERTIFICATE is selected; without that
        // selection the model is always valid.
        return if (hasMedicalCertificate) !medicalCertificate.isNullOrEmpty() else true
    }

    fun getErrorFieldIds(): List<String> {
        return listOfNotNull(
            MEDICAL_CERTIFICATE_REQUIRED_FIELD_ID.takeIf {
                hasMedicalCertificate && medicalCertificate.isNullOrEmpty()
            },
        )
    }

    fun isEmpty(): Boolean {
        // Checks the rendered certsText rather than the raw certs string.
        return medicalDocuments.isEmpty() && medicalCertificate.isNullOrEmpty() &&
                driverLicense.isEmpty() && certsText.isNullOrEmpty()
    }

    fun getDriverLicenseText(getString: (value: Int) -> String): String? {
        // With {A, B} this gives the category string, a space, then "A, B"; an empty set reaches
        // orDash as null.
        return driverLicense.takeIf { it.isNotEmpty() }
            ?.joinToString(prefix = "${getString(R.string.category)} ")
            .orDash()
    }

    fun getText(getString: (value: Int) -> String): String? {
        // Keeps the order licenses, medical documents, certs text; absent parts are dropped, and
        // if all are absent null is returned instead of an empty string.
        return listOfNotNull(
            getDriverLicenseDelegateText(getString),
            getMedicalDocumentsDelegateText(getString),
            certsText,
        ).takeIf(List<CharSequence?>::isNotEmpty)?.joinToString()
    }

    private fun getDriverLicenseDelegateText(getString: (value: Int) -> String): String? {
        return driverLicense.takeIf(Set<DriveLicenseType?>::isNotEmpty)
            ?.joinToString(prefix = "${getString(R.string.driving_license_category)} ")
    }

    private fun getMedicalDocumentsDelegateText(getString: (value: Int) -> String): String? {
        return medicalDocuments.map {
            when (it) {
                // A certificate type X turns this entry into "label (X)"; a null type adds
                // nothing.
                MedicalDocumentType.MEDICAL_CERTIFICATE -> {
                    "${getString(it.stringResId)}${medicalCertificate?.let { value -> " ($value)" }.orEmpty()}"
                }

                else -> {
                    getString(it.stringResId)
                }
            }
        }
            .takeIf(List<String?>::isNotEmpty)?.joinToString()
    }

    companion object {
        const val MEDICAL_CERTIFICATE_REQUIRED_FIELD_ID = "medicalCertificate"

        fun testInstance() = OtherDocumentsModel(
            medicalDocuments = setOf(MedicalDocumentType.MEDICAL_BOOK),
            medicalCertificate = "Вид справки",
            driverLicense = setOf(DriveLicenseType.A, DriveLicenseType.B),
            certs = "Сертификаты",
        )

        /**
         * Sorting by ordinal before toSet fixes the display order, because toSet keeps insertion
         * order; null lists become empty sets.
         */
        operator fun invoke(dto: CvDTO) = OtherDocumentsModel(
            medicalDocuments = dto.medicalDocuments.orEmpty().sortedBy(MedicalDocumentType::ordinal).toSet(),
            medicalCertificate = dto.typeMedicalCertificate,
            driverLicense = dto.driveLicenses.orEmpty().sortedBy(DriveLicenseType::ordinal).toSet(),
            certs = dto.certs,
        )

        /**
         * A vacancy carries at most one medical document, so this set has zero or one element.
         */
        operator fun invoke(dto: VacancyDTO) = OtherDocumentsModel(
            medicalDocuments = setOfNotNull(dto.medicalDocument),
            medicalCertificate = dto.typeMedicalCertificate,
            driverLicense = dto.requiredDriveLicense.orEmpty().sortedBy(DriveLicenseType::ordinal).toSet(),
            certs = dto.requiredCertificates,
        )
    }
}
