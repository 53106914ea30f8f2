/*
 * File payload with id, name, type, raw data and timestamps, all optional. className defaults to a
 * fixed type name that is sent with every file.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * deleted defaults to false rather than null, so it is serialized unless set to null explicitly.
 */
class File(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("deleted")
    val deleted: Boolean? = false,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("modifiedTimestamp")
    val modifiedTimestamp: Long? = null,
    @Expose
    @SerializedName("createdTimestamp")
    val createdTimestamp: Long? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("rawData")
    val rawData: String? = null,
    @Expose
    @SerializedName("className")
    val className: String = "com.bft.rusjob.backend.rest.model.impl.common.FileImpl"
)
