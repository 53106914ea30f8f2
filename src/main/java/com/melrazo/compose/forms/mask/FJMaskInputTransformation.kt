/*
 * Builds the Compose text-field input filter for a mask and reports every accepted text to a
 * callback.
 */
package com.melrazo.compose.forms.mask

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.byValue

@OptIn(ExperimentalFoundationApi::class)
fun List<IFJMaskSymbol>?.inputTransformation(onTextChange: (CharSequence) -> Unit) : InputTransformation {
    // With no mask symbols, every edit is accepted; otherwise edits go through the mask check.
    return if (!isNullOrEmpty())
        maskInputTransformation(onTextChange)
    else
        emptyInputTransformation(onTextChange)
}

@ExperimentalFoundationApi
private fun List<IFJMaskSymbol>.maskInputTransformation(onTextChange: (CharSequence) -> Unit) : InputTransformation {
    // A proposed text that is a shorter prefix of the current one, as after deleting from the end,
    // is accepted unchecked. Other edits must pass canApplyMask. A rejected edit keeps the current
    // text and skips the callback. Example with mask dd: going from 12 to 1 passes, and going from
    // 1 to 1a fails.
    return InputTransformation.byValue { currentTextToApply, proposedTextToApply ->
        if (currentTextToApply.startsWith(proposedTextToApply) && proposedTextToApply.length < currentTextToApply.length) {
            onTextChange(proposedTextToApply)
            proposedTextToApply
        } else if (canApplyMask(proposedTextToApply)) {
            onTextChange(proposedTextToApply)
            proposedTextToApply
        } else {
            currentTextToApply
        }
    }
}

@ExperimentalFoundationApi
private fun emptyInputTransformation(onTextChange: (CharSequence) -> Unit) : InputTransformation {
    return InputTransformation.byValue { _, proposedTextToApply ->
        onTextChange(proposedTextToApply)
        proposedTextToApply
    }
}
