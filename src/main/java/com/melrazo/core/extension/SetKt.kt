/*
 * Both functions return a copy of the set, with the element added when checked and removed
 * otherwise.
 */
package com.melrazo.core.extension

import java.util.SortedSet

/**
 * The result is ordered by the enum's ordinal.
 */
fun <E : Enum<*>> Set<E>.update(enum: E, isChecked: Boolean): SortedSet<E> =
    toMutableSet().apply {
        remove(enum)
        if (isChecked) add(enum)
    }
        .toSortedSet(Comparator { o1, o2 -> o1.ordinal.compareTo(o2.ordinal) })

fun <T : Any> Set<T>.update(value: T, isChecked: Boolean): Set<T> =
    toMutableSet().apply {
        remove(value)
        if (isChecked) add(value)
    }
