/*
 * Registers both dictionary adapters on a GsonBuilder, so whole dictionaries and single items
 * parse through DictionaryItemDeserializer.
 */
package com.melrazo.dictionary.gson

import com.google.gson.GsonBuilder
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryItem

fun GsonBuilder.registerDictionaryTypes(): GsonBuilder =
    registerTypeAdapter(FJDictionaryItem::class.java, DictionaryItemDeserializer())
        .registerTypeAdapter(FJDictionary::class.java, DictionaryDeserializer())
