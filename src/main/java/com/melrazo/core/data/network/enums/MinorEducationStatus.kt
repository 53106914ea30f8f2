/*
 * Maps education levels to string resources and to and from TypeDTO, storing the constant name as
 * the DTO key.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R
import com.melrazo.core.domain.models.dto.TypeDTO

enum class MinorEducationStatus {
    @SerializedName("GENERAL_EDUCATION")
    GENERAL_EDUCATION,

    @SerializedName("VOCATIONAL_EDUCATION")
    VOCATIONAL_EDUCATION,

    @SerializedName("HIGHER_EDUCATION")
    HIGHER_EDUCATION;

    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            GENERAL_EDUCATION -> R.string.minor_education_status_general_education
            VOCATIONAL_EDUCATION -> R.string.minor_education_status_vocational_education
            HIGHER_EDUCATION -> R.string.minor_education_status_higher_education
        }
    }

    fun toTypeDTO(): TypeDTO {
        return TypeDTO().apply { key = this@MinorEducationStatus.name }
    }

    companion object {
        /**
         * Accepts null: dto?.key is then null and no constant name equals it, so the result is
         * null. An unknown or differently cased key, such as general_education, also gives null.
         */
        operator fun invoke(dto: TypeDTO?): MinorEducationStatus? {
            return entries.find { it.name == dto?.key }
        }
    }
}
