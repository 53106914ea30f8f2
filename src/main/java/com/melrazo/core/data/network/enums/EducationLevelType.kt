/*
 * Describes education levels exchanged with the server as strings, each flagged for the vacancy,
 * CV and minor forms on which it may be offered. Companion helpers build per-form option lists
 * from those flags, choose a default for minor or adult users, and parse a code back into an
 * entry; toEducationLevelDTO goes the other way by writing the constant name as the code. Unlike
 * DisadvantagedGroupType, every flag here defaults to false, so an entry appears on a form only
 * when it opts in.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R
import com.melrazo.core.domain.models.dto.EducationLevelDTO

enum class EducationLevelType(val onVacancyForm: Boolean = false, val onCvForm: Boolean = false, val onMinorForm: Boolean = false) {
    @SerializedName(value = "UNSPECIFIED")
    UNSPECIFIED(onVacancyForm = true, onCvForm = true),

    @SerializedName(value = "NO_BASIC_COMMON")
    NO_BASIC_COMMON(onCvForm = true, onMinorForm = true),

    @SerializedName(value = "BASIC_GENERAL_EDUCATION")
    BASIC_GENERAL_EDUCATION(onCvForm = true, onMinorForm = true),

    @SerializedName(value = "MIDDLE")
    MIDDLE(onCvForm = true, onMinorForm = true),

    @SerializedName(value = "MIDDLE_SPECIAL")
    MIDDLE_SPECIAL(onVacancyForm = true, onCvForm = true, onMinorForm = true),

    @SerializedName(value = "HIGH_BACHELOR")
    HIGH_BACHELOR(onVacancyForm = true, onCvForm = true),

    @SerializedName(value = "HIGH_SPECIALTY_MASTER")
    HIGH_SPECIALTY_MASTER(onVacancyForm = true, onCvForm = true),

    @SerializedName(value = "HIGH_HIGHLY_QUALIFIED_PERSONNEL")
    HIGH_HIGHLY_QUALIFIED_PERSONNEL(onVacancyForm = true, onCvForm = true),

    /**
     * ANY and BASIC appear only on the vacancy form, so getCvFormTypes and getMinorFormTypes never
     * return them.
     */
    @SerializedName(value = "ANY")
    ANY(onVacancyForm = true),

    @SerializedName(value = "BASIC")
    BASIC(onVacancyForm = true);

    @get:StringRes
    val stringResId: Int get() =
        when (this) {
            UNSPECIFIED -> R.string.education_level_type_unspecified
            NO_BASIC_COMMON -> R.string.education_level_type_no_basic_common
            BASIC_GENERAL_EDUCATION -> R.string.education_level_type_basic_general_education
            MIDDLE -> R.string.education_level_type_middle
            MIDDLE_SPECIAL -> R.string.education_level_type_middle_special
            HIGH_BACHELOR -> R.string.education_level_type_high_bachelor
            HIGH_SPECIALTY_MASTER -> R.string.education_level_type_high_specialty_master
            HIGH_HIGHLY_QUALIFIED_PERSONNEL -> R.string.education_level_type_high_highly_qualified_personnel
            ANY -> R.string.education_level_type_any
            BASIC -> R.string.education_level_type_basic
        }

    /**
     * The DTO code is the constant name, the same string that invoke matches, so a code produced
     * here parses back to this entry.
     */
    fun toEducationLevelDTO():EducationLevelDTO = EducationLevelDTO().also {
        it.code = name
    }

    companion object {
        /**
         * Lets callers write EducationLevelType(code) like a constructor; the match is
         * case-sensitive on name, and an unknown code gives null.
         */
        operator fun invoke(code: String): EducationLevelType? = EducationLevelType.entries.find { it.name == code }

        val vacancyFormTypes: List<EducationLevelType> get() = entries.filter { it.onVacancyForm }

        fun getCvFormTypes(): List<EducationLevelType> = entries.filter { it.onCvForm }

        /**
         * Returns NO_BASIC_COMMON, BASIC_GENERAL_EDUCATION, MIDDLE and MIDDLE_SPECIAL, the only
         * entries with onMinorForm set.
         */
        fun getMinorFormTypes(): List<EducationLevelType> = entries.filter { it.onMinorForm }

        /**
         * Each default is on its matching form: NO_BASIC_COMMON is on the minor list, and
         * UNSPECIFIED is on the vacancy and CV lists but not the minor list.
         */
        fun getDefault(isMinor: Boolean): EducationLevelType =
            if (isMinor) NO_BASIC_COMMON
            else UNSPECIFIED
    }
}
