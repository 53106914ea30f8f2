/*
 * A relocation list is valid when empty or every entry is valid.
 */
@file:JvmName("RelocationModelKt")

package com.melrazo.core.domain.models.regions

@Suppress("ComplexCondition")
fun List<RelocationModel>.isValid() = isEmpty() || all { it.isValid() }
