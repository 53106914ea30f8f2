/*
 * Extension functions that pull typed values out of Gson JsonElement trees without throwing. Each
 * one checks the element's shape, wraps the Gson accessor in runCatching, and returns null on a
 * mismatch or failed conversion. The scalar helpers feed the composite ones; for example,
 * cutCodeWithName goes through cutStringField to cutString.
 */
package com.melrazo.compose.forms.state

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melrazo.compose.forms.json.entity.FJProfilingResultItem
import com.melrazo.compose.forms.json.entity.form.FJRadioButton
import com.melrazo.dictionary.FJDictionaryItem

fun JsonElement.cutString(): String? {
    // JsonNull is not a primitive, so it yields null, while numbers and booleans come back as
    // their text, e.g. 42 gives "42".
    return if (isJsonPrimitive) { runCatching { this.asString }.getOrNull() } else null
}

fun JsonElement.cutStringList(): List<String>? {
    // A single nested object or array makes the whole result null rather than a partial list.
    return if (isJsonArray) { runCatching { this.asJsonArray.map { it.asString } }.getOrNull() } else null
}

fun JsonElement.cutJsonList(): List<JsonElement>? {
    return if (isJsonArray) { runCatching { this.asJsonArray.toList() }.getOrNull() } else null
}

fun JsonElement.cutDate(): Long? {
    return if (isJsonPrimitive) { runCatching { this.asNumber.toLong() }.getOrNull() } else null
}

fun JsonElement.cutInt(): Int? {
    return if (isJsonPrimitive) { runCatching { this.asNumber.toInt() }.getOrNull() } else null
}

fun JsonElement.cutDouble(): Double? {
    return if (isJsonPrimitive) { runCatching { this.asNumber.toDouble() }.getOrNull() } else null
}

fun JsonElement.cutBoolean(): Boolean? {
    // Gson parses non-boolean primitives as text, so "yes" or 1 gives false, not null.
    return if (isJsonPrimitive) { runCatching { this.asBoolean }.getOrNull() } else null
}

private const val TAG_CODE = "code"
private const val TAG_KEY = "key"
private const val TAG_NAME = "name"
private const val TAG_TEXT = "text"

fun JsonElement.cutCodeWithName(): FJDictionaryItem? {
    // A bare key doubles as its own text and carries no variables.
    if (isJsonPrimitive) {
        // Cas où on ne veut que la clé
        val key = cutString()?.takeIf { it.isNotBlank() } ?: return null
        return FJDictionaryItem(key, key, null)
    }
    if (!isJsonObject) return null
    val item = asJsonObject

    // On cherche la clé
    val key = item.cutStringField(TAG_CODE) ?: item.cutStringField(TAG_KEY) ?: return null
    // On cherche le champ texte
    val text = item.cutStringField(TAG_NAME) ?: item.cutStringField(TAG_TEXT) ?: key
    // Enfin on défini les variables
    return FJDictionaryItem(key = key, value = text, fields = item.asMap().mapValues { (_, v) -> v.cutString() })
}

private fun JsonObject.cutStringField(name: String): String? {
    val element = this.get(name) ?: return null
    return element.cutString().takeIf { !it.isNullOrBlank() }
}

fun JsonElement.cutReference(): String? {
    if (!isJsonObject) return null
    val item = asJsonObject
    return runCatching {
        if (item.has("reference")) { item.get("reference").asString } else null
    }.getOrNull()
}

fun JsonElement.cutRadioButton(): FJRadioButton? {
    if (!isJsonObject) return null

    // A missing field makes get return null, so .asString throws and the whole button becomes
    // null.
    return runCatching {
        val item = this.asJsonObject
        FJRadioButton(
            label = item.get("label").asString,
            value = item.get("value").asString,
            tooltip = item.get("tooltip").asString
        )
    }.getOrNull()
}

fun JsonElement.cutProfilingResult(gson: Gson): List<FJProfilingResultItem>? {
    val el: JsonElement? = when {
        isJsonArray -> {
            this
        }
        isJsonPrimitive && asJsonPrimitive.isString -> {
            val s = this.asString
            // The array may arrive serialized inside a JSON string
            runCatching { JsonParser.parseString(s) }.getOrNull()?.takeIf { it.isJsonArray }
        }
        else -> null
    }
    el ?: return null
    // The anonymous TypeToken subclass keeps the element type, so Gson builds
    // FJProfilingResultItem objects instead of maps.
    val type = object : TypeToken<List<FJProfilingResultItem>>() {}.type
    return runCatching {
        gson.fromJson<List<FJProfilingResultItem>>(el, type)
    }.getOrNull()
}
