/*
 * Gson-mapped record holding an id, a name and a list of okz codes.
 */
package com.melrazo.core.data.dto.profstandard

import com.google.gson.annotations.SerializedName

class Profstandard(
    @SerializedName("id")val id: String,
    @SerializedName("name")val name: String,
    @SerializedName("okz")val okz: List<String>
)
