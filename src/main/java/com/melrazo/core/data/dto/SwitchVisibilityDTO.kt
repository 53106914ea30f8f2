/*
 * Gson-mapped list of blacklisted company ids; the Kotlin default is an empty list.
 */
package com.melrazo.core.data.dto

import com.google.gson.annotations.SerializedName

class SwitchVisibilityDTO(
    @SerializedName(value = "blackListCompanyIds")
    val blackListCompanyIds: List<String> = emptyList(),
)
