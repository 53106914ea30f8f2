/*
 * Holds a className, an optional key and a required keys list. The list may be empty but is never
 * null.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LazyListAttr(
    @Expose
    @SerializedName("className")
    val className: String,
    @Expose
    @SerializedName("key")
    val key: String?,
    @Expose
    @SerializedName("keys")
    val keys: List<String>
)
