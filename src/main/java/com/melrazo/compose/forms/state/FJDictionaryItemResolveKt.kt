/*
 * Replaces an item with the dictionary's entry under the same key, and keeps the item itself when
 * there is no such entry. A null item stays null.
 */
@file:JvmName("FJDictionaryItemResolveKt")

package com.melrazo.compose.forms.state

import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryItem

internal fun FJDictionaryItem?.resolveBy(dictionary: FJDictionary?): FJDictionaryItem? {
    if (this == null) return null
    val entityData = dictionary?.map?.get(key)
    return entityData ?: this
}
