/*
 * Academic degree values that Gson reads and writes under their own names, each mapped to a
 * display string resource.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class AcademicDegreeType {
    @SerializedName("CANDIDATE")
    CANDIDATE,

    @SerializedName("DOCTOR")
    DOCTOR;

    val stringResId: Int get() =
        when(this) {
            CANDIDATE -> R.string.academic_degree_type_candidate
            DOCTOR -> R.string.academic_degree_type_doctor
        }
}
