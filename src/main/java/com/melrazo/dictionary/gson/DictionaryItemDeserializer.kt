/*
 * Converts single dictionary entries between JSON objects and FJDictionaryItem in both directions.
 * Reading takes the code from "code" or else "key", and the name from "name" or else "text". It
 * also keeps every member as a string field map. Writing starts from that map and lays code, name
 * and a parent code over it.
 */
package com.melrazo.dictionary.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.melrazo.dictionary.FJDictionaryItem
import java.lang.reflect.Type

@Suppress("DEPRECATION")
internal class DictionaryItemDeserializer : JsonDeserializer<FJDictionaryItem>, JsonSerializer<FJDictionaryItem> {

    companion object {
        private const val TAG_CODE = "code"
        private const val TAG_KEY = "key"
        private const val TAG_NAME = "name"
        private const val TAG_TEXT = "text"
        private const val TAG_PARENT_KEY = "parentKey"
        private const val TAG_PARENT_CODE = "parentCode"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): FJDictionaryItem? {
        if (json == null || json.isJsonNull) return null

        val elObject = json.asJsonObject

        // Code
        val codeElement = elObject.getOrNull(TAG_CODE) ?: elObject.getOrNull(TAG_KEY)
        ?: throw JsonSyntaxException("can not parse Code or Tag field for DictionaryItem")
        // A code given as JSON null, an object or an array is not a primitive, so the whole item
        // comes out null at the return instead of failing.
        val code: String? = if (codeElement.isJsonPrimitive) codeElement.asString else null

        // Name
        val nameElement = elObject.getOrNull(TAG_NAME).let { if (it is JsonNull) null else it }
            ?: elObject.getOrNull(TAG_TEXT).let { if (it is JsonNull) null else it }
            ?: throw JsonSyntaxException("can not parse Name or Text field for DictionaryItem")
        val name = nameElement.asString

        // fields
        val fields = json.asJsonObject.asMap().mapValues {
            (if (it.value is JsonNull) null else it.value)?.let { v -> if (v.isJsonPrimitive) v.asString else v.toString() }
        }

        // The field map also holds the code and name members; for {"key":"7","text":"A"} the
        // result is item 7 named A, with fields key and text.
        return if (code != null) FJDictionaryItem(code, name, fields) else null
    }

    override fun serialize(src: FJDictionaryItem?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement? {
        if (src == null) return null
        val fields = src.fields ?: emptyMap<String, Any>()
        return context.serialize(fields).also {
            // add replaces existing members, so key and value override any "code" or "name" in
            // fields, and a fields parentKey of "5" also yields parentCode "5".
            it.asJsonObject.add(TAG_CODE, JsonPrimitive(src.key))
            it.asJsonObject.add(TAG_NAME, JsonPrimitive(src.value))
            src.fields?.get(TAG_PARENT_KEY)?.let { parentKey ->
                it.asJsonObject.add(TAG_PARENT_CODE, JsonPrimitive(parentKey))
            }
        }
    }
}

private fun JsonObject.getOrNull(tag: String): JsonElement? = if (has(tag)) get(tag) else null
