/*
 * Gson model of a nationality dictionary entry: code, name, sort order, active and deleted flags,
 * whether work permits are needed, and a fixed class name tag.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Defaults take effect when an instance is built from Kotlin; code and name must always be passed.
 */
class Nationality(
    @SerializedName("deleted")
    val deleted: Boolean = false,

    @SerializedName("code")
    val code: String,

    @SerializedName("active")
    val active: Boolean = true,

    @SerializedName("name")
    val name: String,

    @SerializedName("sortOrder")
    val sortOrder: Int = 0,

    @SerializedName("needWorkPermits")
    val needWorkPermits: Boolean = false,

    @SerializedName("className")
    val className: String = "com.bft.rusjob.backend.rest.model.dict.Nationality"
)
