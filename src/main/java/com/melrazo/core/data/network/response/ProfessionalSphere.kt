/*
 * Gson model of a professional sphere (field of activity) dictionary entry: its code and name.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfessionalSphere(
    @SerializedName("code")
    @Expose
    var code: String = "",

    @SerializedName("name")
    @Expose
    var name: String = ""
)
