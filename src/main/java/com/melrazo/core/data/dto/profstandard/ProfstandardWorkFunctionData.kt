/*
 * Leaf level of the nesting, linked to its parent by workFunctionId; Gson reads dataType as a
 * ProfstandardWorkFunctionDataType enum constant.
 */
package com.melrazo.core.data.dto.profstandard

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.profstandard.ProfstandardWorkFunctionDataType

class ProfstandardWorkFunctionData(
    @SerializedName("id")val id: String,
    @SerializedName("name")val name: String,
    @SerializedName("workFunctionId")val workFunctionId: String,
    @SerializedName("dataType")val dataType: ProfstandardWorkFunctionDataType,
    @SerializedName("className")val className: String
)
