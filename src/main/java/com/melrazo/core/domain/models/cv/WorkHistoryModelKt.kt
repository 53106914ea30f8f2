/*
 * Valid when every entry passes isValid, so an empty list is valid.
 */
@file:JvmName("WorkHistoryModelKt")

package com.melrazo.core.domain.models.cv

fun List<WorkHistoryModel>.isValid() = all { it.isValid() }
