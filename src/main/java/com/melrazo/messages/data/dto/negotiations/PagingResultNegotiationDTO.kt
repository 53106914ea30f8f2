/*
 * One page of negotiations read by Gson: result holds the items, and pages and total hold the
 * counts, each null when absent.
 */
package com.melrazo.messages.data.dto.negotiations

import com.google.gson.annotations.SerializedName

class PagingResultNegotiationDTO {
    @SerializedName("pages")
    var pages: Long? = null

    @SerializedName("result")
    var result: List<NegotiationDTO>? = null

    @SerializedName("total")
    var total: Long? = null
}
