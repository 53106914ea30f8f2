/*
 * Checks a list of language levels: an empty list passes, otherwise every entry needs a language.
 */
@file:JvmName("LanguageLevelModelKt")

package com.melrazo.core.domain.models.cv

fun List<LanguageLevelModel>.isValid(): Boolean {
    return isNotEmpty().not() || all { it.isValid() }
}
