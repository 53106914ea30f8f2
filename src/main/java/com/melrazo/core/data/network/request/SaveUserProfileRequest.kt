/*
 * Holds the editable profile fields sent when saving a user profile; the region reuses the
 * response model, so it goes back in the same shape it arrived.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.response.RegionResponse

class SaveUserProfileRequest(
    @Expose
    @SerializedName("firstName")
    val firstName: String?,

    @Expose
    @SerializedName("lastName")
    val lastName: String?,

    @Expose
    @SerializedName("middleName")
    val middleName: String?,

    @Expose
    @SerializedName("region")
    val region: RegionResponse?
)
