/*
 * Generic Gson page envelope whose result type is chosen by the caller, so any payload shape fits.
 */
package com.melrazo.services.domain.models

import com.google.gson.annotations.SerializedName

data class PagingApiResult<T>(
    @SerializedName("total") val total: Int,
    @SerializedName("totalWorkPlaces") val totalWorkPlaces: Int,
    @SerializedName("pages") val pages: Int,
    @SerializedName("result") val result: T,
)
