/*
 * Sample data of the attach field previews: a file field (RFForm), its empty editable state
 * (RFStateFormAttachField) and two PDF files, one to download by link and one picked for upload
 * (TBFFile).
 */
package com.melrazo.compose.forms.item

import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.createFormState

internal object RFForm {
    object AttachField {
        val FILE = FJFormAttachField(
            name = "file",
            label = "Файл",
            readOnly = false,
            required = true,
            hidden = false,
            isPrefillExpected = false,
            dataField = null,
        )
    }
}

internal object RFStateFormAttachField {
    fun emptyEditable(form: FJFormAttachField): FJAttachFieldState = form.createFormState()
}

internal object TBFFile {
    val downloadablePDF = FJFile(
        fileName = "document.pdf",
        type = "application/pdf",
        id = "1",
        url = "document.pdf",
        urlMethod = "GET",
        urlBff = null,
    )
    val uploadablePDF = FJFile(
        fileName = "upload.pdf",
        type = "application/pdf",
        id = null,
        url = null,
        urlMethod = null,
        urlBff = null,
        base64 = "JVBERi0=",
    )
}
