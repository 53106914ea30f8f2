/*
 * Gson enum for a request's HTTP method, read from POST or GET.
 */
package com.melrazo.compose.forms.json.entity.action

import com.google.gson.annotations.SerializedName

enum class FJUrlMethod {
	@SerializedName("POST")
	POST,

	@SerializedName("GET")
	GET
}
