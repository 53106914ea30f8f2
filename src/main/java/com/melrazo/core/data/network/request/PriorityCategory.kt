/*
 * A priority category of job seekers (for example, experienced staff) that a CV or a vacancy is
 * marked with: id, name and an optional description.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PriorityCategory(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("description") val description: String? = null
)
