/*
 * Wraps the receiver string in a StringModerableAttr as its newValue.
 */
package com.melrazo.core.data.network.request

fun String.toStringModerableAttr(): StringModerableAttr {
    return StringModerableAttr(newValue = this)
}
