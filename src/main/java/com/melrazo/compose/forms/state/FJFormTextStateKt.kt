/*
 * Turns parsed form text into its state. A null hidden counts as visible, and the error starts
 * empty.
 */
@file:JvmName("FJFormTextStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormText

fun FJFormText.createFormState() : FJFormTextState {
    return FJFormTextState(
        name = name,
        visible = hidden != true,
        error = null,
        htmlLinksBff = htmlLinksBff
    )
}
