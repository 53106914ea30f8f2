/*
 * Gson wrapper that unpacks a payload nested under the dataValues key.
 */
package com.melrazo.services.domain.models

import com.google.gson.annotations.SerializedName

data class ServiceDataValues<T>(
    @SerializedName("dataValues") val dataValues: T,
)
