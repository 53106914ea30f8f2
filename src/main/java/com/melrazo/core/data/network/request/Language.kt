/*
 * Language entry with a required code and name, plus a className that defaults to a fixed type
 * name sent alongside them.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Language(
    @Expose
    @SerializedName("code")
    val code: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("className")
    val className: String = "com.bft.rusjob.backend.rest.model.dict.Language"
)
