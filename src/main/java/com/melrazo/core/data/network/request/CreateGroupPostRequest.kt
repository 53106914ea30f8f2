/*
 * Request body for a group post; only description is required, and the post defaults to unpinned,
 * non-global and without related entities.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class CreateGroupPostRequest(
    @SerializedName("description") val description: String,
    @SerializedName("global") val global: Boolean = false,
    @SerializedName("pinned") val pinned: Boolean = false,
    @SerializedName("relatedEntities") val relatedEntities: List<String> = emptyList()
)
