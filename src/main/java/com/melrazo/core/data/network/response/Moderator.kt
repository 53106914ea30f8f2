/*
 * Gson model of a moderator record, built through its no-arg constructor, so each field keeps its
 * initializer unless the JSON has that key.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class Moderator () {
    @SerializedName("createdTimestamp")
    var createdTimestamp: Any? = null
    @SerializedName("deleted")
    var deleted: Boolean = false
    @SerializedName("id")
    var id: String? = null
    /**
     * Timestamps, name, raw data and type are untyped, so Gson fills them with whatever generic
     * value the JSON holds.
     */
    @SerializedName("modifiedTimestamp")
    var modifiedTimestamp: Any? = null
    @SerializedName("name")
    var name: Any? = null
    @SerializedName("rawData")
    var rawData: Any? = null
    @SerializedName("type")
    var type: Any? = null
}
