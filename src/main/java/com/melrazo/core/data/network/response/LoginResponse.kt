/*
 * Gson reads the login result, storing the server's ttl key as tokenTimeLife; @field: places each
 * annotation on the backing field that Gson inspects.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponse(
        @Expose @field:SerializedName("apiVersion") val apiVersion: String,
        @Expose @field:SerializedName("accessToken") val accessToken: String,
        @Expose @field:SerializedName("refreshToken") val refreshToken: String,
        @Expose @field:SerializedName("ttl") val tokenTimeLife: Long)
