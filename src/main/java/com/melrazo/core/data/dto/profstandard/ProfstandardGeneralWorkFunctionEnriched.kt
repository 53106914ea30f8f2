/*
 * Top of a three-level nesting: a general work function holds its work functions, each holding
 * typed data entries, all mapped by Gson from JSON keys matching the field names.
 */
package com.melrazo.core.data.dto.profstandard

import com.google.gson.annotations.SerializedName

class ProfstandardGeneralWorkFunctionEnriched(
    @SerializedName("id")val id: String,
    @SerializedName("name")val name: String,
    @SerializedName("profstandardId")val profstandardId: String,
    @SerializedName("profstandardWorkFunctionList")val profstandardWorkFunctionList: List<ProfstandardWorkFunctionEnriched>,
    @SerializedName("okpdtr")val okpdtr: List<String>,
    @SerializedName("okz")val okz: List<String>,
    @SerializedName("className")val className: String
)
