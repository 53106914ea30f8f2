/*
 * Sends the ids under the literal key "$nin"; the backslash prevents string interpolation.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class ListUserIds(
    @SerializedName("\$nin") val nin: List<String>
)
