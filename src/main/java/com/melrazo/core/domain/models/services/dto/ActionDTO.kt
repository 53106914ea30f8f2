/*
 * Gson-mapped record of one service action: its code, name, read-only state with a reason, target
 * URL and HTTP method, and the BFF request to send. The raw mobileAppCode string is stored as
 * received and is turned into an enum only when appCode is read.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.services.ServiceActionAppCode

data class ActionDTO(
    @SerializedName("createdDate")     val createdDate: Long? = null,
    @SerializedName("code")            val code: String,
    @SerializedName("name")            val name: String,
    @SerializedName("readOnly")        val readOnly: Boolean,
    @SerializedName("roReason")        val roReason: String? = null,
    @SerializedName("url")             val url: String,
    @SerializedName("urlMethod")       val urlMethod: String,
    @SerializedName("targetAction")    val targetAction: String,
    @SerializedName("actionBffRequest") val actionBffRequest: FJBffRequest,
    @SerializedName("actionsType")     val actionsType: String? = null,
    @SerializedName("mobileAppCode")   val mobileAppCodeString: String? = null,
) {
    // Null when the code is missing or not a known ServiceActionAppCode.
    val appCode: ServiceActionAppCode?
        get() = mobileAppCodeString?.let {
            // valueOf is case-sensitive and throws on an unknown name, so runCatching turns that
            // into null; the string is parsed again on every read.
            runCatching { ServiceActionAppCode.valueOf(it) }.getOrNull()
        }
}
