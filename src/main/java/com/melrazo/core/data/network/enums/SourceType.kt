/*
 * Names the kinds of organisation a vacancy can come from, which Gson parses from their
 * SerializedName strings. Each kind maps to its vacancy_source_type string resource.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

/**
 * Тип источника.
 *
 * @property RECRUITMENT_AGENCY Кадровое агентство.
 * @property COMPANY Компания.
 * @property CHAZ Частное агентсво занятости.
 * @property EMPLOYMENT_SERVICE Государственное учреждение на службе занятости.
 */
enum class SourceType {
    @SerializedName("RECRUITMENT_AGENCY")
    RECRUITMENT_AGENCY,
    @SerializedName("COMPANY")
    COMPANY,
    @SerializedName("CHAZ")
    CHAZ,
    @SerializedName("EMPLOYMENT_SERVICE")
    EMPLOYMENT_SERVICE
    ;

    @get:StringRes
    val stringResId: Int get() {
        // The when covers every constant without an else, so a new source kind cannot compile
        // until it is given a label here.
        return when (this) {
            RECRUITMENT_AGENCY -> R.string.vacancy_source_type_recruitment_agency
            COMPANY -> R.string.vacancy_source_type_company
            CHAZ -> R.string.vacancy_source_type_chaz
            EMPLOYMENT_SERVICE -> R.string.vacancy_source_type_employment_service
        }
    }
}
