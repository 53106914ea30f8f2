/*
 * One link of a notification as Gson reads it: the linked text, the portal URL it points to and the
 * id of the object behind it. A portal URL that names a form through its url, targetSystem and
 * urlMethod query parameters also yields the form request that the app opens in place of the page,
 * through the app's own /forms route with the same query.
 */
package com.melrazo.messages.data.dto.notifications

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod

class NotificationUrlDTO {
    @SerializedName("linkedText")
    var linkedText: String? = null

    @SerializedName("sourceUrl")
    var sourceUrl: String? = null

    @SerializedName("encapsulatedId")
    var encapsulatedId: String? = null

    /**
     * Null when sourceUrl is missing or carries no url query parameter; otherwise a configurable
     * form request for that url.
     */
    val toBffActionRequest: FJBffRequest?
        get() {
            val uri = sourceUrl?.let(Uri::parse) ?: return null
            val url = uri.getQueryParameter("url")?.takeIf { it.isNotBlank() } ?: return null
            val urlMethod = FJUrlMethod.entries.find { it.name == uri.getQueryParameter("urlMethod") }
            return FJBffRequest(
                url = url,
                targetSystem = uri.getQueryParameter("targetSystem"),
                urlBff = "/forms?" + uri.encodedQuery,
                urlMethodBff = urlMethod,
                urlMethod = urlMethod,
                mnemonic = "configurableForm"
            )
        }
}
