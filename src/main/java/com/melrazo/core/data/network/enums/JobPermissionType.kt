/*
 * Enumerates work permission types and converts them to and from WorkPermit response objects
 * through the `code` string. toWorkPermit writes the constant name into code, and invoke reads it
 * back by exact name match. For example, PATENT becomes a WorkPermit with code "PATENT", which
 * maps back to PATENT.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R
import com.melrazo.core.data.network.response.WorkPermit

enum class JobPermissionType {

    /**
     * NULL is an ordinary constant serialized as "NULL" and has its own string resource. It is
     * distinct from a Kotlin null.
     */
    @SerializedName("NULL")
    NULL,

    @SerializedName("WORK_PERMIT")
    WORK_PERMIT,

    @SerializedName("PATENT")
    PATENT,

    @SerializedName("RESIDENCE_PERMIT")
    RESIDENCE_PERMIT,

    @SerializedName("TEMPORARY_RESIDENCE_PERMIT")
    TEMPORARY_RESIDENCE_PERMIT,

    @SerializedName("COMPATRIOTS_PROGRAM")
    COMPATRIOTS_PROGRAM,

    @SerializedName("REFUGEE_STATUS")
    REFUGEE_STATUS,

    @SerializedName("TEMPORARY_SHELTER")
    TEMPORARY_SHELTER;

    val stringResId
        get() = when (this) {
            NULL -> R.string.job_permission_type_null
            WORK_PERMIT -> R.string.job_permission_type_work_permit
            PATENT -> R.string.job_permission_type_patent
            RESIDENCE_PERMIT -> R.string.job_permission_type_residence_permit
            TEMPORARY_RESIDENCE_PERMIT -> R.string.job_permission_type_temporary_residence_permit
            COMPATRIOTS_PROGRAM -> R.string.job_permission_type_compatriots_program
            REFUGEE_STATUS -> R.string.job_permission_type_refugee_status
            TEMPORARY_SHELTER -> R.string.job_permission_type_temporary_shelter
        }

    /**
     * Only code is set. Every other WorkPermit field keeps whatever the no-argument constructor
     * gives it.
     */
    fun toWorkPermit() = WorkPermit().also {
        it.code = name
    }

    companion object {

        /**
         * Returns null when response is null, when its code is null, or when the code matches no
         * constant name. Constant names are never null, so a missing code never matches.
         */
        operator fun invoke(response: WorkPermit?) =
            values().firstOrNull { it.name == response?.code }

    }
}
