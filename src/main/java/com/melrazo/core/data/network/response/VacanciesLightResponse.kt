/*
 * Holds one page of lightweight vacancy results with paging totals; pages and total start at zero,
 * and result and totalWorkPlaces start at null, until Gson fills them.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VacanciesLightResponse {

  @Expose
  @SerializedName("pages")
  var pages: Long = 0

  @Expose
  @SerializedName("result")
  var result: List<VacancyLightResponse>? = null

  @Expose
  @SerializedName("total")
  var total: Long = 0

  @Expose
  @SerializedName("totalWorkPlaces")
  var totalWorkPlaces: Long? = null
}
