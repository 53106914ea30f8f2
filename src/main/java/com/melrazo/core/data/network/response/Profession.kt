/*
 * Gson model of a profession dictionary entry with id, okz, code and name.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Profession {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("okz")
    @Expose
    var okz: String? = null

    /**
     * Code and name start empty rather than null when an instance is built in Kotlin.
     */
    @SerializedName("code")
    @Expose
    var code = ""

    @SerializedName("name")
    @Expose
    var name = ""

    /**
     * Fixed class name tag, written out with every serialized entry.
     */
    @SerializedName("className")
    @Expose
    val className = "com.bft.rusjob.backend.rest.model.dict.Profession"
}
