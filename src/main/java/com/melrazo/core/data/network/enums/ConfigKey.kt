/*
 * Keys of configuration values, sent and received as JSON under their constant names; the enum
 * itself holds no values or behaviour.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName

enum class ConfigKey {
    @SerializedName("MIN_MAX_SALARY_DIFFERENCE")
    MIN_MAX_SALARY_DIFFERENCE,

    @SerializedName("MAX_CV_SALARY")
    MAX_CV_SALARY,

    @SerializedName("MAX_VACANCY_SALARY")
    MAX_VACANCY_SALARY,

    @SerializedName("MAX_COMMON_SALARY")
    MAX_COMMON_SALARY,

    @SerializedName("MROT")
    MROT
}
