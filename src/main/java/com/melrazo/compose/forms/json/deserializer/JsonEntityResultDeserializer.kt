/*
 * Wraps the parsing of valueType in a JsonResult. A payload that fails to parse becomes
 * InvalidJson, carrying the raw text and the exception, and does not abort the outer parse.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.JsonResult
import java.lang.reflect.Type

class JsonEntityResultDeserializer<T>(
    private val valueType: Type
) : JsonDeserializer<JsonResult<out T>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): JsonResult<T> {
        // This is captured before parsing so that the failure branch can keep the original text.
        val rawJson = json.toString()
        return try {
            JsonResult.Success(context.deserialize(json, valueType))
        } catch (ex: Exception) {
            JsonResult.InvalidJson(rawJson, ex)
        }
    }
}
