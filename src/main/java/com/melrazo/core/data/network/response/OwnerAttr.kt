/*
 * Reference to an owning object by class name and owner key, plus its own key; all fields are
 * mutable and nullable.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OwnerAttr(
    @Expose
    @SerializedName("className")
    var className: String? = null,

    @Expose
    @SerializedName("ownerKey")
    var ownerKey: String? = null,

    @Expose
    @SerializedName("key")
    var key: String? = null
)
