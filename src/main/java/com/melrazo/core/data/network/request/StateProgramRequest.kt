/*
 * Carries a program reference with id, deleted flag, name and class name. All fields are nullable
 * and @Expose-marked for Gson serialization.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StateProgramRequest(
    @Expose
    @SerializedName("id")
    val id: String?,

    @Expose
    @SerializedName("deleted")
    val deleted: Boolean?,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("className")
    val className: String?
)
