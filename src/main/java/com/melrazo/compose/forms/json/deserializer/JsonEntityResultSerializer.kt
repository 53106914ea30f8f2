/*
 * Writes a JsonResult back to JSON. Success is serialized through the context, InvalidJson
 * re-emits its stored raw text as parsed JSON, and anything else, including null, becomes JSON
 * null.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.melrazo.compose.forms.json.entity.JsonResult
import java.lang.reflect.Type

class JsonEntityResultSerializer<T> : JsonSerializer<JsonResult<out T>> {
    override fun serialize(
        src: JsonResult<out T>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // If the context is null, Success yields null rather than JsonNull.
        return when (src) {
            is JsonResult.Success -> context?.serialize(src.value)
            is JsonResult.InvalidJson -> JsonParser.parseString(src.rawJson)
            else -> JsonNull.INSTANCE
        }
    }
}
