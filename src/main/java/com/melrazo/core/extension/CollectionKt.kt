/*
 * Always returns a new list, and a null element is simply skipped.
 */
package com.melrazo.core.extension

fun <T> Collection<T>.plusIfNotNull(element: T?): List<T> = if (element == null) toList() else this + element
