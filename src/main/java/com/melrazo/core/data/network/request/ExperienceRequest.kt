/*
 * Describes an experience range as two optional integer endpoints, each paired with its own OPEN
 * or CLOSED bound type. Parts left null are omitted by default Gson.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExperienceRequest(
    @Expose
    @SerializedName("lowerEndpoint")
    val lowerEndpoint: Int? = null,
    @Expose
    @SerializedName("upperEndpoint")
    val upperEndpoint: Int? = null,
    @Expose
    @SerializedName("lowerBoundType")
    val lowerBoundType: BoundType? = null,
    @Expose
    @SerializedName("upperBoundType")
    val upperBoundType: BoundType? = null
) {
    /**
     * Explicit names keep the JSON values "OPEN" and "CLOSED" even if the constants are renamed.
     */
    enum class BoundType {
        @SerializedName("OPEN")
        OPEN,

        @SerializedName("CLOSED")
        CLOSED
    }
}
