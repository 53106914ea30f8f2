/*
 * Gson request body that names a record by id and className and links it to a nested LazyCandidate
 * reference.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateCVPublishDateRequest(
    @Expose @SerializedName("id") private val id: String,
    @Expose @SerializedName("className") private val className: String,
    @Expose @SerializedName("lazyCandidate") private val lazyCandidate: LazyCandidate
) {
    /**
     * Nested object sent under lazyCandidate. Its fields are private, so Kotlin code outside the
     * class cannot read them back, and Gson writes them by reflection.
     */
    class LazyCandidate(
        @Expose @SerializedName("className") private val className: String,
        @Expose @SerializedName("key") private val key: String
    )
}
