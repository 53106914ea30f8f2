/*
 * Turns an item-to-content-type function into an index lookup, where index i yields
 * contentType(items[i]). An index outside items throws.
 */
package github.mahdiasd.composefilepicker.screens

import kotlin.jvm.internal.Lambda

private class ItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
