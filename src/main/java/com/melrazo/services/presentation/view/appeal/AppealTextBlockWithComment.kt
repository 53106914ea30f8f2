/*
 * Shows the appeal text block, followed by either an add-comment control or a comment input field,
 * depending on whether the comment is null. The caller owns the comment value. The add control
 * sends an empty string through onCommentChanged to turn on input mode, and the field reports
 * every edit through the same callback.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTOutlinedTextField

/** Текстовый блок заявки (заголовок + описание) + блок комментария, поддерживающий включение режима добавления комментария и сами комментарии */
@Composable
fun AppealTextBlockWithComment(
    title: String,
    textValue: String?,
    comment: String?,
    onValueChanged: (String) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }

    // The effect is keyed on the null check rather than the text, so it reruns only when input
    // mode switches, not on every keystroke, and moves focus to the field once it appears.
    LaunchedEffect(comment == null) {
        if (comment != null) {
            focusRequester.requestFocus()
        }
    }

    AppealTextBlock(title = title, text = textValue)

    // Null means input mode is off, while any non-null value, even an empty one, keeps the field
    // shown.
    if (comment == null) {

        AppealAddCommentView(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onValueChanged("") },
        )
    } else {

        RTOutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            text = comment,
            onTextChange = onValueChanged,
            placeholder = "Введите текст",
        )
    }
}

@Preview
@Composable
private fun AppealTextBlockWithCommentPreview() {
    // The preview keeps the comment in its own state, starting at null so that the add-comment
    // control shows first.
    val state = remember {
        mutableStateOf<String?>(null)
    }
    RTThemePreview(Modifier.fillMaxWidth()) { modifier ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AppealTextBlockWithComment(
                title = "Заголовок",
                textValue = "Описание",
                comment = state.value,
            ) {
                state.value = it
            }
        }
    }
}
