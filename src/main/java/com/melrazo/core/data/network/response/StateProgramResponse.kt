/*
 * Decodes a record with an id, a deleted flag, a name and a className, every field nullable so any
 * missing key reads as null.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StateProgramResponse(
    @SerializedName("id")
    @Expose
    val id: String?,
    @SerializedName("deleted")
    @Expose
    val deleted: Boolean?,
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("className")
    @Expose
    val className: String?
)
