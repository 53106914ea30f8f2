/*
 * Shows one appeal item: an optional title and description, one line per current value, and then
 * either an add-comment control or a comment text field. The caller owns the comment. While it is
 * null, only the add control is shown, and tapping it reports an empty string through
 * onCommentChanged. The caller has to store that value before the field appears, and the effect
 * then moves focus into the field. The two previews keep the comment in local state, one starting
 * from an empty string and one from null.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle14sp500w
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.view.RTOutlinedTextField

/**
 * These styles are built once at file level, and copy overrides only the colour, so size and
 * weight come from the base style.
 */
private val titleStyle: TextStyle = textStyle14sp600w.copy(color = RTColors.black)
private val descriptionStyle: TextStyle = textStyle14sp500w.copy(color = RTColors.black)
private val curValueStyle: TextStyle = textStyle14sp400w.copy(color = RTColors.black)

@Composable
fun AppealItemView(
    modifier: Modifier,
    title: String?,
    description: String?,
    curValues: List<String>,
    comment: String?,
    onCommentChanged: (String) -> Unit,
) {
    // Remembering the requester keeps the same instance attached to the text field's
    // focusRequester modifier across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Focus the comment field once it appears
    LaunchedEffect(comment == null) {
        // The key is comment == null, so the effect restarts only when the comment flips between
        // null and non-null, not on every typed character. For example, null to "" requests focus,
        // while "" to "a" does not. On first composition with a non-null comment it also runs and
        // requests focus.
        if (null != comment) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A title that is null, empty or only whitespace is skipped together with its spacer.
        // Because spacedBy also adds 4dp around the 8dp spacer, the gap below a shown title is 4 +
        // 8 + 4 = 16dp.
        if (false == title.isNullOrBlank()) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = titleStyle,
            )
            Spacer(modifier = Modifier.size(8.dp))
        }

        if (false == description.isNullOrBlank()) {
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = descriptionStyle,
            )
        }

        // An empty list adds no rows.
        curValues.forEach { curValue ->
            Text(
                text = curValue,
                modifier = Modifier.fillMaxWidth(),
                style = curValueStyle,
            )
        }

        // Like the spacer after the title, this gives a 16dp gap between the value lines and the
        // comment area.
        Spacer(modifier = Modifier.size(8.dp))


        // The remember is keyed on onCommentChanged, so the wrapper lambda is rebuilt only when
        // the caller passes a different callback.
        if (null == comment) {
            AppealAddCommentView(
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(onCommentChanged) {
                    { onCommentChanged("") }
                },
            )
        } else {
            // The field always shows the caller's value and sends each edit straight to
            // onCommentChanged, so an edit the caller does not write back is lost.
            RTOutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(
                        focusRequester = focusRequester
                    ),
                text = comment,
                onTextChange = onCommentChanged,
                placeholder = "Введите текст",
            )
        }
    }
}

@Composable
@Preview
private fun AppealItemViewPreview() {
    // Starting from an empty string shows the text field at once, and the effect focuses it.
    var comment: String? by remember { mutableStateOf<String?>(value = "") }

    RTThemePreview(modifier = Modifier
        .fillMaxWidth()
        .padding(all = 16.dp)) { modifier ->

        val curValues = listOf(
            "С-IY-12 Выбор профессии",
            "С-IY-15 Получение профессионального образования"
        )
        val onCommentChanged = remember {
            { it: String -> comment = it }
        }

        AppealItemView(
            modifier = modifier,
            title = "Траектория адаптации на рынке труда",
            description = "События в трудовой сфере",
            curValues = curValues,
            comment = comment,
            onCommentChanged = onCommentChanged,
        )
    }
}

@Composable
@Preview
private fun AppealItemViewDefaultNullPreview() {
    // Starting from null shows the add control first. Tapping it sets the comment to an empty
    // string, which swaps in the text field.
    var comment: String? by remember { mutableStateOf<String?>(value = null) }

    RTThemePreview(modifier = Modifier
        .fillMaxWidth()
        .padding(all = 16.dp)) { modifier ->

        val curValues = listOf(
            "С-IY-12 Выбор профессии",
            "С-IY-15 Получение профессионального образования"
        )
        val onCommentChanged = remember {
            { it: String -> comment = it }
        }

        AppealItemView(
            modifier = modifier,
            title = "Траектория адаптации на рынке труда",
            description = "События в трудовой сфере",
            curValues = curValues,
            comment = comment,
            onCommentChanged = onCommentChanged,
        )
    }
}
