/*
 * Middle level, linked to its parent by generalWorkFunctionId, holding data entries that carry
 * their own workFunctionId.
 */
package com.melrazo.core.data.dto.profstandard

import com.google.gson.annotations.SerializedName

class ProfstandardWorkFunctionEnriched(
    @SerializedName("id")val id: String,
    @SerializedName("name")val name: String,
    @SerializedName("generalWorkFunctionId")val generalWorkFunctionId: String,
    @SerializedName("profstandardWorkFunctionDataList")val profstandardWorkFunctionDataList: List<ProfstandardWorkFunctionData>,
    @SerializedName("className")val className: String
)
