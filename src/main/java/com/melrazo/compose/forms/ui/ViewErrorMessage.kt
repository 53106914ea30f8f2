/*
 * Chooses the text shown for an FJViewError: a localized dictionary-unavailable string when
 * isDictionaryLoadFailure matches, otherwise the error's own message.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melrazo.compose.forms.R
import com.melrazo.compose.forms.state.FJViewError
import com.melrazo.compose.forms.state.isDictionaryLoadFailure

@Composable
public fun FJViewError.displayMessage(): String = when {
    isDictionaryLoadFailure -> stringResource(R.string.dictionary_unavailable)
    else -> message
}
