/*
 * Holds five composable lambdas with a ColumnScope receiver. Each builds its own FJFormAttachField
 * and a matching FJAttachFieldState and passes them to AttachField. The variants differ only in
 * their data: an empty required field, the same field with an FJViewError set, one with a file
 * attached, and two read-only ones that carry a file. Every callback AttachField takes is a
 * remembered lambda that ignores its arguments, so interacting with the field changes nothing and
 * AttachField always shows exactly the state built here. Field and state are not remembered, so
 * each composition constructs them again.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJViewError

/**
 * Baseline variant: a required, editable, visible, single-file field with no file and no error.
 * The state repeats the field's name, label and read-only flag so that the two agree. Several
 * state arguments are passed by position and must follow the order of the FJAttachFieldState
 * constructor. onFieldChange names its suspend type on remember, because a bare lambda literal is
 * inferred as an ordinary function type. The other callbacks take their types from their parameter
 * annotations. remember keeps one instance of each callback across recompositions, so AttachField
 * receives the same references every time.
 */
internal val AttachFieldPreviewDefault: @Composable ColumnScope.() -> Unit = {
    val field = FJFormAttachField(
        name = "attach_field",
        label = "Прикрепите файл",
        readOnly = false,
        required = true,
        hidden = false,
        isPrefillExpected = false,
        dataField = null
    )

    val state = FJAttachFieldState(
        name = "attach_field",
        true,
        readonly = false,
        label = "Прикрепите файл",
        true,
        false,
        file = null,
        null,
        error = null,
        null
    )
    val onFieldChange = remember<suspend (FJFormAttachField, FJAttachFieldState) -> Unit> { { _, _ -> } }
    val onFileChange = remember { { _: FJFormAttachField, _: FJFile -> } }
    val onStateChange = remember { { _: FJFormAttachField, _: FJAttachFieldState -> } }
    val onUrlClick = remember { LinkInteractionListener { } }

    AttachField(
        modifier = Modifier,
        form = field,
        state = state,
        onStateChange = onFieldChange,
        onDownloadFile = onFileChange,
        onClickSelectFile = onStateChange,
        linkInteractionListener = onUrlClick
    )
}

/**
 * Field and state match the baseline except that error holds an FJViewError built from one text
 * and two nulls. This drives AttachField into its error presentation while file stays null.
 */
internal val AttachFieldPreviewError: @Composable ColumnScope.() -> Unit = {
    val field = FJFormAttachField(
        name = "attach_field",
        label = "Прикрепите файл",
        readOnly = false,
        required = true,
        hidden = false,
        isPrefillExpected = false,
        dataField = null
    )

    val state = FJAttachFieldState(
        name = "attach_field",
        true,
        readonly = false,
        label = "Прикрепите файл",
        true,
        false,
        file = null,
        null,
        error = FJViewError("Обязательное поле", null, null),
        null
    )
    val onFieldChange = remember<suspend (FJFormAttachField, FJAttachFieldState) -> Unit> { { _, _ -> } }
    val onFileChange = remember { { _: FJFormAttachField, _: FJFile -> } }
    val onStateChange = remember { { _: FJFormAttachField, _: FJAttachFieldState -> } }
    val onUrlClick = remember { LinkInteractionListener { } }

    AttachField(
        modifier = Modifier,
        form = field,
        state = state,
        onStateChange = onFieldChange,
        onDownloadFile = onFileChange,
        onClickSelectFile = onStateChange,
        linkInteractionListener = onUrlClick
    )
}

/**
 * Editable variant with a file already attached. The FJFile gives a file name, a MIME type string
 * in fileExtension, the size as the string "123" and the GET method, and its two trailing
 * arguments are null. Because onFileChange and onStateChange ignore their input, replacing or
 * removing the file here leaves the shown file unchanged.
 */
internal val AttachFieldPreviewWithFile: @Composable ColumnScope.() -> Unit = {
    val field = FJFormAttachField(
        name = "attach_field",
        label = "Прикрепите файл",
        readOnly = false,
        required = true,
        hidden = false,
        isPrefillExpected = false,
        dataField = null
    )

    val state = FJAttachFieldState(
        name = "attach_field",
        true,
        readonly = false,
        label = "Прикрепите файл",
        true,
        false,
        file = FJFile(
            fileName = "document_v12.pdf",
            type = "application/pdf",
            id = "123",
            url = "https://example.com/file",
            urlMethod = "GET",
            null,
            null
        ),
        null,
        error = null,
        null
    )

    val onFieldChange = remember<suspend (FJFormAttachField, FJAttachFieldState) -> Unit> { { _, _ -> } }
    val onFileChange = remember { { _: FJFormAttachField, _: FJFile -> } }
    val onStateChange = remember { { _: FJFormAttachField, _: FJAttachFieldState -> } }
    val onUrlClick = remember { LinkInteractionListener { } }

    AttachField(
        modifier = Modifier,
        form = field,
        state = state,
        onStateChange = onFieldChange,
        onDownloadFile = onFileChange,
        onClickSelectFile = onStateChange,
        linkInteractionListener = onUrlClick
    )
}

/**
 * isReadOnly is true on both the field and the state, so the field is read-only whichever of the
 * two AttachField reads. An attached file is supplied so that the read-only display of an existing
 * file is shown.
 */
internal val AttachFieldPreviewReadOnly: @Composable ColumnScope.() -> Unit = {
    val field = FJFormAttachField(
        name = "attach_field",
        label = "Прикрепите файл",
        readOnly = true,
        required = true,
        hidden = false,
        isPrefillExpected = false,
        dataField = null
    )

    val state = FJAttachFieldState(
        name = "attach_field",
        true,
        readonly = true,
        label = "Прикрепите файл",
        true,
        false,
        file = FJFile(
            fileName = "readonly_document.pdf",
            type = "application/pdf",
            id = "456",
            url = "https://example.com/file",
            urlMethod = "GET",
            null,
            null
        ),
        null,
        error = null,
        null
    )

    val onFieldChange = remember<suspend (FJFormAttachField, FJAttachFieldState) -> Unit> { { _, _ -> } }
    val onFileChange = remember { { _: FJFormAttachField, _: FJFile -> } }
    val onStateChange = remember { { _: FJFormAttachField, _: FJAttachFieldState -> } }
    val onUrlClick = remember { LinkInteractionListener { } }

    AttachField(
        modifier = Modifier,
        form = field,
        state = state,
        onStateChange = onFieldChange,
        onDownloadFile = onFileChange,
        onClickSelectFile = onStateChange,
        linkInteractionListener = onUrlClick
    )
}

/**
 * isReadOnly is true on both the field and the state, an FJFile of size "456" is attached and
 * error is null. It therefore renders through the same read-only path as the variant above.
 */
internal val AttachFieldPreviewReadOnlyEmpty: @Composable ColumnScope.() -> Unit = {
    val field = FJFormAttachField(
        name = "attach_field",
        label = "Прикрепите файл",
        readOnly = true,
        required = true,
        hidden = false,
        isPrefillExpected = false,
        dataField = null
    )

    val state = FJAttachFieldState(
        name = "attach_field",
        true,
        readonly = true,
        label = "Прикрепите файл",
        true,
        false,
        file = FJFile(
            fileName = "readonly_document.pdf",
            type = "application/pdf",
            id = "456",
            url = "https://example.com/file",
            urlMethod = "GET",
            null,
            null
        ),
        null,
        error = null,
        null
    )

    val onFieldChange = remember<suspend (FJFormAttachField, FJAttachFieldState) -> Unit> { { _, _ -> } }
    val onFileChange = remember { { _: FJFormAttachField, _: FJFile -> } }
    val onStateChange = remember { { _: FJFormAttachField, _: FJAttachFieldState -> } }
    val onUrlClick = remember { LinkInteractionListener { } }

    AttachField(
        modifier = Modifier,
        form = field,
        state = state,
        onStateChange = onFieldChange,
        onDownloadFile = onFileChange,
        onClickSelectFile = onStateChange,
        linkInteractionListener = onUrlClick
    )
}
