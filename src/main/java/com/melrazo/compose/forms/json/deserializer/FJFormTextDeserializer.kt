/*
 * Builds FJFormText from a JSON object by reading each key by hand, with fallbacks. html_links_bff
 * accepts either an array or a single object, and both become a list. A missing name gives an
 * empty string, a missing type gives FJFormType.Text, and a missing html or hidden stays null. A
 * missing or JSON-null element yields null.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.melrazo.compose.forms.json.entity.HtmlLinksBff
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormType
import java.lang.reflect.Type

internal class FJFormTextDeserializer : JsonDeserializer<FJFormText> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): FJFormText? {
        if (json != null && !json.isJsonNull) {
            val jo = json.asJsonObject

            // parse html_links_bff
            val htmlLinksJson = jo.get("html_links_bff")

            // An array is read as a full list, while a lone object is wrapped in a one-element
            // list. Any other value, such as a string, gives null instead of failing.
            val htmlLinks: List<HtmlLinksBff>? = if (htmlLinksJson == null || htmlLinksJson.isJsonNull) {
                null
            } else if (htmlLinksJson.isJsonArray) {
                val listType = object : TypeToken<List<HtmlLinksBff>>() {}.type
                context.deserialize(htmlLinksJson, listType)
            } else if (htmlLinksJson.isJsonObject) {
                listOf(context.deserialize(htmlLinksJson, HtmlLinksBff::class.java))
            } else {
                null
            }

            // parse name
            val nameJson = jo.get("name")
            // An absent key gives an empty string, but a present value that is an object or array
            // makes asString throw.
            val name = nameJson?.asString ?: ""

            // parse type
            val typeJson = jo.get("type")
            // Only an absent key falls back to Text; a present value, even JSON null, is handed to
            // the context to interpret.
            val type: FJFormType = typeJson?.let { context.deserialize(it, FJFormType::class.java) } ?: FJFormType.Text

            // parse html
            val htmlJson = jo.get("html")
            val html = htmlJson?.takeIf { !it.isJsonNull }?.asString

            // parse hidden
            val hiddenJson = jo.get("hidden")
            // asBoolean reads a JSON boolean, and a present object or array value throws instead
            // of being ignored.
            val hidden: Boolean? = hiddenJson?.takeIf { !it.isJsonNull }?.asBoolean

            return FJFormText(
                name = name,
                type = type,
                html = html,
                hidden = hidden,
                htmlLinksBff = htmlLinks
            )
        } else {
            // Reached for a null reference or a JSON null, in which case no FJFormText is built.
            return null
        }
    }
}
