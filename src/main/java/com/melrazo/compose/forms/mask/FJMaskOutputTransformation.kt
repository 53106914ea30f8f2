/*
 * Shows masked text by inserting missing separator characters into the displayed buffer, while the
 * stored input keeps only what the user typed.
 */
package com.melrazo.compose.forms.mask

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.insert

internal class FJMaskOutputTransformation(
    private val mask: List<IFJMaskSymbol>
) : OutputTransformation {

    /**
     * Walks the mask and the buffer in step. Each inserted separator takes the current slot, so
     * the next typed character lines up with the next mask symbol. Example: mask dd-dd shows 1234
     * as 12-34.
     */
    override fun TextFieldBuffer.transformOutput() {
        val text = asCharSequence()
        var currentIndex = 0

        // Проходимся по маске, сравниваем разделители маски и ввода пользователя
        for (maskSymbol in mask) {
            if (currentIndex >= text.length)
                break
            // Если символ в маске разделитель и он не совпадает с введеным пользователем - добавляем
            if ((maskSymbol is FJMaskSeparator)) {
                val maskSeparator = maskSymbol.separator
                val buffSeparator = charAt(currentIndex)
                if (maskSeparator != buffSeparator)
                    insert(currentIndex, "$maskSeparator")
            }
            currentIndex++
        }
    }
}
