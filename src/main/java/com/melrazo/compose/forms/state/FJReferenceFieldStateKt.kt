/*
 * Builds reference field states from form definitions and filters dictionary item lists by a
 * state's constraint. createFormState leaves dictionary, selection and error null, so these must
 * be set later.
 */
@file:JvmName("FJReferenceFieldStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormReferenceField
import com.melrazo.dictionary.FJDictionaryItem

/**
 * Applies [FJReferenceFieldState.dataConstraint] filtering to the given [items].
 *
 * - No constraint, or an unknown `filterAction`: returns the items unfiltered.
 * - `filterAction: "INCLUDE"`: returns only items whose key is in `filterValues`.
 * - `filterAction: "EXCLUDE"`: returns items except those whose key is in `filterValues`.
 *
 * `filterValues` is a comma-separated list of dictionary item keys.
 */
fun FJReferenceFieldState.filterValues(items: List<FJDictionaryItem>?): List<FJDictionaryItem>
{
    val constraint = dataConstraint ?: return items ?: emptyList()
    // Splits on commas and drops blank entries: " a, b,,c " gives [a, b, c]; a null filterValues
    // gives no keys, so INCLUDE then yields an empty list.
    val keys = constraint.filterValues.orEmpty()
        .split(",")
        .map { it.trim() }
        .filter { it.isNotBlank() }

    // Action and key matching are case-sensitive, and a null items list makes the result null.
    val filtered: List<FJDictionaryItem>? = when (constraint.filterAction) {
        "INCLUDE" -> items?.filter { it.key in keys }
        "EXCLUDE" -> items?.filter { it.key !in keys }
        else      -> null
    }

    // Unknown actions fall back to the unfiltered list and null items to an empty list, so the
    // result is never null.
    return filtered ?: items ?: emptyList()
}

fun FJFormReferenceField.createFormState(): FJReferenceFieldState
{
    // Null readOnly and required become false, and a null hidden makes the field visible.
    return FJReferenceFieldState(
        name,
        label,
        readOnly == true,
        required == true,
        hidden != true,
        null,
        null,
        null,
        dataFieldName,
        enableAlternative,
        dataConstraint,
        emptySet()
    )
}
