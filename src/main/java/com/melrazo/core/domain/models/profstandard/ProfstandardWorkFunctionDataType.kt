/*
 * Kinds of work function data. Gson reads each listed JSON string into its constant, and an
 * unlisted string becomes null.
 */
package com.melrazo.core.domain.models.profstandard

import com.google.gson.annotations.SerializedName

enum class ProfstandardWorkFunctionDataType {
    @SerializedName("LABOR_ACTIONS")
    LABOR_ACTIONS,

    @SerializedName("REQUIRED_SKILLS")
    REQUIRED_SKILLS,

    @SerializedName("NECESSARY_KNOWLEDGES")
    NECESSARY_KNOWLEDGES,
}
