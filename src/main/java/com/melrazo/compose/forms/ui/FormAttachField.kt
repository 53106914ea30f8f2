/*
 * Renders one attachment field of a form from an FJAttachFieldState: an optional title, then
 * exactly one body (the attached file, an HTML link text or a prompt to pick a file), then a
 * download progress bar and an error line. FormAttachField keeps no state of its own. Every change
 * goes out through onStateChange, and the caller must store the result and pass it back in, as the
 * preview does with mutableStateOf. FormAttachDescription draws the pick-a-file prompt, and the
 * private styles at the end of the file colour its texts and the title.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle12sp400w
import com.melrazo.compose.design.theme.textStyle14sp500w
import com.melrazo.compose.design.theme.textStyle16sp600w
import com.melrazo.compose.design.view.RTLineProgress
import com.melrazo.compose.design.view.RTTextError
import com.melrazo.compose.design.view.RTTextItem
import com.melrazo.compose.design.view.textWithStar
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.R
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.network.DownloadState
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.asViewError

@Composable
fun FormAttachField(
    modifier: Modifier,
    state: FJAttachFieldState,
    onStateChange: (FJAttachFieldState) -> Unit,
    onDownloadFile: ((FJFile) -> Unit)?,
    onClickSelectFile: (() -> Unit)?,
    downloadState: DownloadState?,
    linkInteractionListener: LinkInteractionListener,
) {
    // When the field is not visible nothing is emitted, so it takes no space in the parent layout.
    if (state.visible) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            // The resource string is used only when state.label is null. A blank non-null label is
            // kept as it is, and the check below then hides the title.
            val label: String? = state.label ?: stringResource(R.string.dyform_file)
            if (!label.isNullOrBlank()) {
                // Both branches receive the listener, so links inside the label stay clickable
                // whether or not the field is required.
                val text: AnnotatedString = if (state.required) {
                    label.textWithStar(linkInteractionListener)
                } else {
                    label.toAnnotatedString(linkInteractionListener)
                }
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    style = attachTitleStyle,
                )
            }
            // The checks run in priority order: a state holding both a file and a fileLink shows
            // only the file row, and the prompt appears only when both are null.
            if (state.file != null) {
                // onDownload is null when onDownloadFile is null; otherwise it is a lambda that
                // passes the currently attached file to the caller.
                RTTextItem(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.file.fileName,
                    readonly = state.readonly,
                    // Removing the item clears the attached file
                    onDeleteClick = { onStateChange(state.copy(file = null)) },
                    onClickFile = onDownloadFile?.let { { it(state.file) } }
                )
            } else if (state.fileLink != null) {
                // fileLink is treated as HTML markup, and its links go to the same listener as the
                // title.
                FormHtmlText(
                    modifier = Modifier.fillMaxWidth(),
                    html = state.fileLink,
                    linkInteractionListener = linkInteractionListener,
                )
            } else {
                // A null onClickSelectFile reaches FormAttachDescription as null, which leaves the
                // prompt without a click handler.
                FormAttachDescription(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onClickSelectFile,
                )
            }
            // Only the Downloading case draws a bar; null or any other DownloadState shows nothing
            // here.
            if (downloadState is DownloadState.Downloading) {
                RTLineProgress(
                    modifier = Modifier.fillMaxWidth(),
                    progress = downloadState.progress,
                )
            }
            // The error line is drawn below whichever body was chosen, so it also shows beside an
            // attached file.
            if (state.error != null) {
                RTTextError(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.error.message,
                    linkInteractionListener = linkInteractionListener,
                )
            }
        }
    }
}

/**
 * Shows four variants of one attached PDF: editable, readonly, readonly without a download
 * callback, and readonly with an error and a download at progress 50.
 */
@ThemeModePreview
@Composable
private fun FormAttachFieldPreview() {
    // All four variants read this one state, so a change sent by any of them, such as clearing the
    // file, is seen by all.
    val state = remember {
        mutableStateOf(
            FJAttachFieldState(
                name = "FormAttachField",
                isPrefillExpected = false,
                readonly = false,
                label = "Файл",
                visible = true,
                required = true,
                file = FJFile(
                    fileName = "file1.pdf",
                    type = "application/pdf",
                    id = "1",
                    url = "some_url",
                    urlMethod = "GET",
                    null,
                ),
                fileLink = null,
                error = null,
                dataFieldName = null,
            )
        )
    }

    // Remembered so the same no-op listener instance is reused on every recomposition.
    val linkInteractionListener = remember {
        LinkInteractionListener { }
    }
    val onStateChange = { it: FJAttachFieldState -> state.value = it }

    RTThemePreview(title = "FormAttachField") {
        FormAttachField(
            modifier = Modifier.fillMaxWidth(),
            state = state.value,
            onStateChange = onStateChange,
            onDownloadFile = {},
            onClickSelectFile = {},
            downloadState = null,
            linkInteractionListener = linkInteractionListener,
        )
        FormAttachField(
            modifier = Modifier.fillMaxWidth(),
            state = state.value.copy(readonly = true),
            onStateChange = onStateChange,
            onDownloadFile = {},
            onClickSelectFile = {},
            downloadState = null,
            linkInteractionListener = linkInteractionListener,
        )
        // onDownloadFile is null here, so the file row gets no download action.
        FormAttachField(
            modifier = Modifier.fillMaxWidth(),
            state = state.value.copy(readonly = true, label = "No download"),
            onStateChange = onStateChange,
            onDownloadFile = null,
            onClickSelectFile = {},
            downloadState = null,
            linkInteractionListener = linkInteractionListener,
        )
        // Combines an error with a Downloading state so that the progress bar and the error line
        // appear together.
        FormAttachField(
            modifier = Modifier.fillMaxWidth(),
            state = state.value.copy(readonly = true, error = "Some error here".asViewError()),
            onStateChange = onStateChange,
            onDownloadFile = {},
            onClickSelectFile = {},
            downloadState = DownloadState.Downloading(progress = 50),
            linkInteractionListener = linkInteractionListener,
        )
    }
}

/**
 * Title style: 16 sp, weight 600, in black.
 */
private val attachTitleStyle = textStyle16sp600w.copy(
    color = RTColors.black
)

@Composable
fun FormAttachDescription(modifier: Modifier, onClick: (() -> Unit)?) {
    // Padding is added before clickable, so the 8 dp vertical margins lie outside the clickable
    // area.
    var modifier = modifier.padding(vertical = 8.dp)
    // The row becomes clickable only when a callback is given; otherwise taps do nothing.
    if (onClick != null) modifier = modifier.clickable(onClick = onClick)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // contentDescription is null, so the clip icon is not announced separately from the two
        // texts beside it.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_clip),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = RTColors.Text.addition,
        )
        // The title and the description text are stacked from the top, next to the icon.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.attach_file_title),
                style = textTitleStyle
            )
            Text(
                text = stringResource(id = R.string.attach_file_description),
                style = textDescriptionStyle
            )
        }
    }
}

@ThemeModePreview
@Composable
private fun FormAttachDescriptionPreview() {
    // Passes a null onClick, so the preview shows the prompt without a click handler.
    RTThemePreview(title = "FormAttachDescription") {
        FormAttachDescription(Modifier, null)
    }
}

/**
 * Prompt title style: 14 sp, weight 500, in the same addition colour as the icon.
 */
private val textTitleStyle = textStyle14sp500w.copy(
    color = RTColors.Text.addition
)

/**
 * Prompt description style: 12 sp, weight 400, also in the addition colour.
 */
private val textDescriptionStyle = textStyle12sp400w.copy(
    color = RTColors.Text.addition
)
