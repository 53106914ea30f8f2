/*
 * Turns an item-to-key function into an index lookup, where index i yields key(items[i]).
 */
package github.mahdiasd.composefilepicker.screens

import kotlin.jvm.internal.Lambda

private class ItemKey(private val key: Function1<Any?, Any?>, private val items: List<Any?>) :
    Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
