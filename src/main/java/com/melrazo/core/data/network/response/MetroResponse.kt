/*
 * Gson model of one metro station from a dictionary response: its id, deleted flag, name,
 * coordinates and the city address codes it belongs to, plus a fixed class name tag.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class MetroResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("deleted")
    val deleted: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("cityAddressCode")
    val cityAddressCode: String,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,

    @SerializedName("cityAddressCodeSet")
    val cityAddressCodeSet: List<String>,

    @SerializedName("className")
    val className: String = "com.bft.rusjob.backend.rest.model.dict.Metro"
)
