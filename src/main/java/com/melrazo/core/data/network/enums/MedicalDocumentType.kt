/*
 * Maps two medical document kinds to string resources and converts them to and from TypeDTO.
 * Conversion matches the DTO key against the constant name, so toTypeDTO followed by invoke
 * returns the same constant.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R
import com.melrazo.core.domain.models.dto.TypeDTO

@Deprecated("Заменить на API метод rt/v1/medicalDocuments")
enum class MedicalDocumentType {
    @SerializedName("MEDICAL_BOOK")
    MEDICAL_BOOK,

    @SerializedName("MEDICAL_CERTIFICATE")
    MEDICAL_CERTIFICATE;

    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            MEDICAL_BOOK -> R.string.medical_document_type_medical_book
            MEDICAL_CERTIFICATE -> R.string.medical_document_type_medical_certificate
        }
    }

    fun toTypeDTO(): TypeDTO {
        return TypeDTO().apply { key = this@MedicalDocumentType.name }
    }

    companion object {
        /**
         * A null list gives an empty list. Keys with no matching constant are dropped, so keys
         * MEDICAL_BOOK and X yield just MEDICAL_BOOK.
         */
        operator fun invoke(list: List<TypeDTO>?): List<MedicalDocumentType> {
            return list?.mapNotNull { invoke(it) } ?: emptyList()
        }

        /**
         * The match is exact and case-sensitive, and the result is null when no name equals the
         * key.
         */
        operator fun invoke(dto: TypeDTO): MedicalDocumentType? {
            return MedicalDocumentType.entries.find { it.name == dto.key }
        }
    }
}
