/*
 * Gson model of a form action's request, carrying its addresses, HTTP methods, service identifiers
 * and query parameters read from the form JSON.
 */
package com.melrazo.compose.forms.json.entity.action

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a missing key stays null; query values stay
 * raw JsonElements, and the key enabledraft maps to enableDraft.
 */
data class FJBffRequest(
	@SerializedName("url")
	val url: String? = null,
	@SerializedName("targetSystem")
	val targetSystem: String? = null,
	@SerializedName("urlBff")
	val urlBff: String? = null,
	@SerializedName("urlOriginal")
	val urlOriginal: String? = null,
	@SerializedName("urlMethodBff")
	val urlMethodBff: FJUrlMethod? = null,
	@SerializedName("urlMethod")
	val urlMethod: FJUrlMethod? = null,
	@SerializedName("mnemonic")
	val mnemonic: String? = null,
	@SerializedName("serviceCode")
	val serviceCode: String? = null,
	@SerializedName("queryParams")
	val queryParams: Map<String, JsonElement?>? = null,
	@SerializedName("label")
	val label: String? = null,
	@SerializedName("enabledraft")
	val enableDraft: String? = null
)
