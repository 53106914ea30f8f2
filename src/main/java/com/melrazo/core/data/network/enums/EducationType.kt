/*
 * Lists education types exchanged with the server as strings, each with a label resource. isHigh
 * ranks types by declaration order, and a nullable extension chooses which "education required"
 * error message to show.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class EducationType {
    @SerializedName(value = "NO_BASIC_COMMON")
    NO_BASIC_COMMON,

    @SerializedName(value = "BASIC_COMMON")
    BASIC_COMMON,

    @SerializedName(value = "MIDDLE")
    MIDDLE,

    @SerializedName(value = "MIDDLE_COMMON")
    MIDDLE_COMMON,

    @SerializedName(value = "MIDDLE_SPECIAL")
    MIDDLE_SPECIAL,

    @SerializedName(value = "UNFINISHED_HIGH")
    UNFINISHED_HIGH,

    @SerializedName(value = "HIGH")
    HIGH,

    @SerializedName(value = "HIGH_BACHELOR")
    HIGH_BACHELOR,

    @SerializedName(value = "HIGH_SPECIALTY_MASTER")
    HIGH_SPECIALTY_MASTER,

    @SerializedName(value = "HIGH_HIGHLY_QUALIFIED_PERSONNEL")
    HIGH_HIGHLY_QUALIFIED_PERSONNEL;

    /**
     * Enum comparison uses ordinal, so HIGH and the three constants declared after it count as
     * high, while UNFINISHED_HIGH and everything before it do not; adding or reordering constants
     * changes this result.
     */
    val isHigh get() = this >= HIGH

    @get:StringRes
    val stringResId: Int get() =
        when (this) {
            NO_BASIC_COMMON -> R.string.education_type_no_basic_common
            BASIC_COMMON -> R.string.education_type_basic_common
            MIDDLE -> R.string.education_type_middle
            MIDDLE_COMMON -> R.string.education_type_middle_common
            MIDDLE_SPECIAL -> R.string.education_type_middle_special
            UNFINISHED_HIGH -> R.string.education_type_unfinished_high
            HIGH -> R.string.education_type_high
            HIGH_BACHELOR -> R.string.education_type_high_bachelor
            HIGH_SPECIALTY_MASTER -> R.string.education_type_high_specialty_master
            HIGH_HIGHLY_QUALIFIED_PERSONNEL -> R.string.education_type_high_highly_qualified_personnel
        }

    companion object {
        /**
         * An extension on a nullable receiver, so it can be called on a missing selection; null
         * and every constant except HIGH, including HIGH_BACHELOR, give the general error message.
         */
        @StringRes
        fun EducationType?.getErrorTextResId(): Int =
            if (this == HIGH) R.string.educations_high_required_error
            else R.string.educations_required_error
    }
}
