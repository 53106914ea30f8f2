/*
 * Renders a warning entry for a field described by FJFormUnknownState, using
 * RTTitleAndDescription. The entry has a fixed title, a yellow warning icon, and a description
 * taken from the state's name and originalForm. Both texts are converted with the caller's link
 * listener. Only the description is flagged for highlighting.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTitleAndDescription
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.state.FJFormUnknownState

@Preview
@Composable
private fun FormUnknownFieldPreview() {
    RTThemePreview(Modifier.fillMaxWidth()) {

        // The preview state uses a bracketed type and subtype name to show how the first
        // description line reads.
        FormUnknownField(
            modifier                = Modifier.fillMaxWidth(),
            state                   = FJFormUnknownState(
                error = null,
                name  = "[type]::[subtype]",
                originalForm = "",
            ),
            linkInteractionListener = remember { LinkInteractionListener {} }
        )

    }
}


@Composable
fun FormUnknownField(
    modifier                  : Modifier = Modifier,
	state                     : FJFormUnknownState,
    linkInteractionListener   : LinkInteractionListener,
) {


    RTTitleAndDescription(
        modifier                = modifier.fillMaxWidth(),
        title                   = "Неизвестное поле".toAnnotatedString(linkInteractionListener),
        description             = "${state.name}\n:${state.originalForm}".toAnnotatedString(linkInteractionListener),
        isInFocus               = false,
        isError                 = true,
        content                 = {
            Icon(
                imageVector   = Icons.Default.Warning,
                contentDescription  = "Warning",
                tint                = RTColors.yellow
            )
        }
    )

}
