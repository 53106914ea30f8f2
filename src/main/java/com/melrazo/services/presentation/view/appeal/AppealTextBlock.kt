/*
 * Renders an appeal's title and description as two full-width black 14sp texts, with the title in
 * the 500-weight style and the description in the 400-weight one. Both texts are emitted without a
 * container of their own, so the caller's layout decides how they are placed.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle14sp500w

/** Текстовый блок заявки (заголовок + описание) */
@Composable
fun AppealTextBlock(title: String, text: String?) {

    Text(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        style = titleStyle,
    )

    // A null, empty or whitespace-only text shows the placeholder instead, so the second
    // line is never blank.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = if (text.isNullOrBlank()) "Нет данных"
        else text,
        style = descriptionStyle,
    )
}

private val titleStyle: TextStyle = textStyle14sp500w.copy(color = RTColors.black)
private val descriptionStyle: TextStyle = textStyle14sp400w.copy(color = RTColors.black)

@Preview
@Composable
private fun AppealTextBlockPreview() {
    RTThemePreview(Modifier.fillMaxWidth()) {
        AppealTextBlock("Заголовок", "Описание")
    }
}
