/*
 * Adapts three lambdas to TextWatcher and forwards each callback with its arguments unchanged. Any
 * lambda left out defaults to a no-op, so callers supply only the events they handle.
 */
package com.melrazo.core.presentation.util.input

import android.text.Editable
import android.text.TextWatcher

class TextWatcherWrapper(
    private val afterTextChanged: (Editable?) -> Unit = {},
    private val beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    private val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = afterTextChanged.invoke(s)
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        beforeTextChanged.invoke(s, start, count, after)
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        onTextChanged.invoke(s, start, before, count)
}
