/*
 * Renders a form heading as a single Text that uses textStyle24sp600w recoloured to
 * RTColors.black. The preview shows one sample title.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle24sp600w

/**
 * This style is built once at file level, so every FormTitle reuses it instead of copying the
 * style on each call.
 */
private val formTitleStyle = textStyle24sp600w.copy(color = RTColors.black)


@Preview
@Composable
private fun FormTitlePreview() {
    RTThemePreview("FormTitle") {

        FormTitle(
            text  = "Some Title",
        )

    }
}

@Composable
fun FormTitle(
    modifier  : Modifier = Modifier,
	text      : String,
) {
    Text(
        text      = text,
        modifier  = modifier,
        style     = formTitleStyle,
	)
}
