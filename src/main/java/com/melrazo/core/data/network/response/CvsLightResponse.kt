/*
 * Maps one page of a résumé search reply: total and pages stay 0 and result stays null when their
 * keys are absent.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CvsLightResponse {
    @SerializedName("total")
    @Expose
    var total: Long = 0
    @SerializedName("pages")
    @Expose
    var pages: Long = 0
    @SerializedName("result")
    @Expose
    var result: List<CvLightResponse>? = null
}
