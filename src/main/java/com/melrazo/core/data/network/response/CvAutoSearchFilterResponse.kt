/*
 * Carries a saved CV search filter with its name, total and new counts as Longs, and a nullable
 * subscribed flag.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CvAutoSearchFilterResponse (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("countTotal")
    val countTotal: Long,
    @SerializedName("countNew")
    val countNew: Long,
    @SerializedName("cvSearchFilter")
    val cvSearchFilter: CvSearchFilter,
    @Expose
    @SerializedName("subscribed")
    val subscribed:Boolean?
)
