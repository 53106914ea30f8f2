/*
 * Lists the driving-licence categories that Gson reads and writes as strings, with a label
 * resource per category and a lookup from a raw string. Every SerializedName value equals the
 * constant name, so the JSON value, name and fromValue input all use the same spelling.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class DriveLicenseType {
    @SerializedName(value = "A") A,
    @SerializedName(value = "A1") A1,
    @SerializedName(value = "B") B,
    @SerializedName(value = "BE") BE,
    @SerializedName(value = "B1") B1,
    @SerializedName(value = "C") C,
    @SerializedName(value = "CE") CE,
    @SerializedName(value = "C1") C1,
    @SerializedName(value = "C1E") C1E,
    @SerializedName(value = "D") D,
    @SerializedName(value = "DE") DE,
    @SerializedName(value = "D1") D1,
    @SerializedName(value = "D1E") D1E,
    @SerializedName(value = "M") M,
    /**
     * Tm and Tb are mixed case, so the JSON must send exactly "Tm" and "Tb".
     */
    @SerializedName(value = "Tm") Tm,
    @SerializedName(value = "Tb") Tb;

    @get:StringRes
    val stringResId: Int get() =
        when (this) {
            A -> R.string.drive_license_type_a
            A1 -> R.string.drive_license_type_a1
            B -> R.string.drive_license_type_b
            BE -> R.string.drive_license_type_be
            B1 -> R.string.drive_license_type_b1
            C -> R.string.drive_license_type_c
            CE -> R.string.drive_license_type_ce
            C1 -> R.string.drive_license_type_c1
            C1E -> R.string.drive_license_type_c1e
            D -> R.string.drive_license_type_d
            DE -> R.string.drive_license_type_de
            D1 -> R.string.drive_license_type_d1
            D1E -> R.string.drive_license_type_d1e
            M -> R.string.drive_license_type_m
            Tm -> R.string.drive_license_type_tm
            Tb -> R.string.drive_license_type_tb
        }

    companion object {
        /**
         * Matches on name with case-sensitive equality: "Tm" returns Tm, while "tm" or "TM"
         * returns null.
         */
        fun fromValue(value: String): DriveLicenseType? = entries.find { it.name == value }
    }
}
