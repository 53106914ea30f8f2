/*
 * Wraps the receiver string in a StringModerableAttr as its mValue.
 */
package com.melrazo.core.data.network.request

fun String.toStringModerableAttr(): StringModerableAttr {
    return StringModerableAttr(newValue = this)
}
