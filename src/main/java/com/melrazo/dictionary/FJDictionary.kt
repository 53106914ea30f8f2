/*
 * Holds dictionary items with their ordered keys and a lookup map by key.
 */
package com.melrazo.dictionary

data class FJDictionary(
    val items: List<FJDictionaryItem>
) {
    val keys: List<String>
    val map: Map<String, FJDictionaryItem>

    init {
        keys = items.map { it.key }
        // With duplicate keys, map keeps the last item, while keys lists every item.
        map = items.associateBy { it.key }
    }
}
