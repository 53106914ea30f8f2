/*
 * A key function that yields null for every argument it receives.
 */
package github.mahdiasd.composefilepicker.screens

import kotlin.jvm.internal.Lambda

private object DefaultItemKey : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = null
}
