/*
 * Turns a VisibilityType that may be null back into a boolean flag.
 */
@file:JvmName("VisibilityTypeKt")

package com.melrazo.core.data.network.enums

/**
 * Преобразовать VisibilityType в простое boolean представление.
 *
 * @return VISIBLE_TO_ALL -> True, иначе false.
 */
fun VisibilityType?.toBoolean(): Boolean {
    // Both null and HIDDEN give false.
    return this == VisibilityType.VISIBLE_TO_ALL
}
