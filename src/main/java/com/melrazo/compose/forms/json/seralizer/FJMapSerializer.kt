/*
 * Gson serializer that copies a map of already-built JSON elements into one JsonObject, keeping
 * each key and element unchanged.
 */
package com.melrazo.compose.forms.json.seralizer

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class FJMapSerializer: JsonSerializer<Map<String, JsonElement>> {
    override fun serialize(
        src: Map<String, JsonElement>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // A null map serializes to null rather than to an empty object.
        return if (src == null) {
            null
        } else {
            JsonObject().apply {
                src.forEach { (key, value) -> add(key, value) }
            }
        }
    }
}
