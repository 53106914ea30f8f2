/*
 * Gson reads the single count field of a messages count response.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class MessagesCountResponse(
	@SerializedName("count") val count: Int
)
