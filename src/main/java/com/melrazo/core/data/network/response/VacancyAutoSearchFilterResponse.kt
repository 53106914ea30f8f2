/*
 * Describes a saved vacancy search filter with its total and new match counts; only subscribed
 * carries @Expose, which matters solely when Gson is set to require it.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VacancyAutoSearchFilterResponse(
  @SerializedName("id") val id: String,
  @SerializedName("name") val name: String,
  @SerializedName("countTotal") val countTotal: Long,
  @SerializedName("countNew") val countNew: Long,
  @SerializedName("vacancySearchFilter") val vacancySearchFilter: VacancySearchFilter,
  @Expose @SerializedName("subscribed") val subscribed: Boolean?,
)
