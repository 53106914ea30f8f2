/*
 * Turns a JSON array into an FJDictionary by handing it back to Gson as a list of
 * FJDictionaryItem, so each entry passes through the adapter registered for that item type;
 * missing or JSON null input yields null.
 */
package com.melrazo.dictionary.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryItem
import java.lang.reflect.Type

internal class DictionaryDeserializer : JsonDeserializer<FJDictionary> {

    private val dictionaryItemType = object : TypeToken<List<FJDictionaryItem>>() {}.type

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): FJDictionary? {
        if (json == null || json.isJsonNull) return null
        val itemsList: List<FJDictionaryItem> = context.deserialize(json, dictionaryItemType)
        return FJDictionary(itemsList)
    }
}
