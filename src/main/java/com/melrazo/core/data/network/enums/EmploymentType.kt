/*
 * Lists the employment types exchanged with the server as strings, each mapped to a label
 * resource.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class EmploymentType {
    @SerializedName(value = "PERMANENT_EMPLOYMENT") PERMANENT_EMPLOYMENT,
    @SerializedName(value = "SHORT_TERM_EMPLOYMENT") SHORT_TERM_EMPLOYMENT,
    @SerializedName(value = "RESUME_OF_MINOR_CITIZEN") RESUME_OF_MINOR_CITIZEN;

    @get:StringRes
    val stringResId: Int get() =
        when (this) {
            // The label resources use a resume_type prefix rather than employment_type, so
            // searches for these strings must use that prefix.
            PERMANENT_EMPLOYMENT -> R.string.resume_type_permanent_employment
            SHORT_TERM_EMPLOYMENT -> R.string.resume_type_short_term_employment
            RESUME_OF_MINOR_CITIZEN -> R.string.resume_type_resume_of_minor_citizen
        }
}
