/*
 * Turns any value into a JsonElement: null and scalar types map directly, and everything else goes
 * through the given Gson.
 */
package com.melrazo.compose.forms.json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive

import java.util.Date

fun <T> T.asJson(gson: Gson): JsonElement {
    return when (this) {
        null -> JsonNull.INSTANCE

        is Int -> JsonPrimitive(this)

        is Long -> JsonPrimitive(this)

        is Number -> JsonPrimitive(this)

        is String -> JsonPrimitive(this)

        // Dates are written as epoch milliseconds
        is Date -> JsonPrimitive(this.time)

        is Boolean -> JsonPrimitive(this)
        else -> {
            // Other values round-trip through JSON text, so any adapters registered on gson shape
            // the result.
            gson.fromJson(gson.toJson(this), JsonElement::class.java)
        }
    }
}
