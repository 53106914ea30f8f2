/*
 * Result of picking an attachment: either a converted file ready to use, or a rejection.
 */
package com.melrazo.compose.forms.file

import com.melrazo.compose.forms.json.entity.FJFile

internal sealed interface PickedFormFile {
    data class Ready(
        val file: FJFile
    ) : PickedFormFile

    data object Rejected : PickedFormFile
}
