/*
 * Builds centered modal dialogs holding a title, an optional description and one or two full-width
 * buttons. The titled overload passes its layout as the content of the slot overload. The slot
 * overload wraps whatever it receives in a Dialog, a Card and a padded white column. Button labels
 * are string resource ids resolved during composition.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle20sp600w

/**
 * Styles are built once at file load, so every dialog shares the same black title and description
 * text.
 */
private val titleStyle = textStyle20sp600w.copy(color = RTColors.black)
private val descriptionStyle = textStyle14sp400w.copy(color = RTColors.black)
private val dialogShape = RoundedCornerShape(16.dp)

/**
 * The dismiss button is always drawn. The confirm button is drawn only when onConfirmation is
 * non-null.
 */
@Composable
fun RTDialog(
    title: String,
    description: String?,
    confirmText: Int,
    onConfirmation: (() -> Unit)?,
    dismissText: Int,
    onDismiss: () -> Unit,
) {
    RTDialog(
        onDismiss,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = title,
            style = titleStyle,
        )

        // A null description drops both the text and its 16dp spacer, leaving 22dp between the
        // title and the buttons.
        description?.let {
            Spacer(Modifier.size(16.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                text = description,
                style = descriptionStyle,
            )
        }

        Spacer(Modifier.size(22.dp))

        // onConfirmation is passed straight through as the click handler.
        onConfirmation?.let {
            RTButtonMain(
                Modifier.fillMaxWidth(),
                stringResource(confirmText),
                onClick = onConfirmation,
            )
        }

        Spacer(Modifier.size(6.dp))

        RTButtonSecondary(
            Modifier.fillMaxWidth(),
            stringResource(dismissText),
            onClick = onDismiss,
        )
    }
}

/**
 * Content runs in ColumnScope, so children may use weight or align. Otherwise they stack from the
 * top-left.
 */
@Composable
fun RTDialog(
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Back presses and outside taps call onDismiss. The titled overload also wires it to the
    // secondary button, so both routes run one callback.
    Dialog(onDismissRequest = onDismiss) {
        Card {
            // The background is applied before padding, so the white rounded fill also covers the
            // 16dp and 20dp padding.
            Column(
                Modifier.fillMaxWidth()
                    .background(
                        RTColors.white,
                        dialogShape,
                    ).padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content,
            )
        }
    }
}

@Preview
@Composable
private fun RtDialogPreview() {
    RTTheme {
        // An empty confirm handler is passed so that both buttons appear in the preview.
        RTDialog("title", "description", R.string.cancel, {}, R.string.back) { }
    }
}
