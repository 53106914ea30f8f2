/*
 * An empty education list is valid; otherwise every entry must pass.
 */
package com.melrazo.core.domain.models.cv

import java.util.Date

fun List<EducationModel>.isValid(
    isMinor: Boolean,
    birthday: Date?
): Boolean {
    return isEmpty() || all { it.isValid(isMinor, birthday) }
}
