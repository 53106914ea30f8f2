/*
 * A keyed dictionary entry. get returns null when fields is null or the key is absent.
 */
package com.melrazo.dictionary

data class FJDictionaryItem(
    val key: String,
    val value: String,
    val fields: Map<String, String?>?
) {
    fun get(key: String): String? = fields?.get(key)
}
