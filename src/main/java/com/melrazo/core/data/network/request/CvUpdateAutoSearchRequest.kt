/*
 * Sends an id, a name and a nested CvsRequest filter as one Gson-serialized JSON body.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so two instances compare by identity.
 */
class CvUpdateAutoSearchRequest(@SerializedName("id")val id: String,
                                @SerializedName("name")val name: String,
                                @SerializedName("filter")val filter: CvsRequest)
