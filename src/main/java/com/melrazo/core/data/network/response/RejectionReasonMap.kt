/*
 * Holds three optional string lists under the JSON keys additionalProp1 to additionalProp3; each
 * is a mutable var that starts as null, so an absent key leaves it null.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RejectionReasonMap {
    @SerializedName("additionalProp1")
    @Expose
    var additionalProp1: List<String>? = null

    @SerializedName("additionalProp2")
    @Expose
    var additionalProp2: List<String>? = null

    @SerializedName("additionalProp3")
    @Expose
    var additionalProp3: List<String>? = null
}
