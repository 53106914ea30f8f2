/*
 * A page of InterestLightResponse items with total and page counts; statistics is untyped, so Gson
 * stores generic maps, lists or primitives there.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class PagingResultInterestLightResponse {

    @SerializedName("total")
    var total: Long = 0

    @SerializedName("pages")
    var pages: Long = 0

    @SerializedName("result")
    var result: List<InterestLightResponse> = emptyList()

    @SerializedName("statistics")
    var statistics: Any? = null
}
