/*
 * Compose items that show one line of text in one of two modes. In the first, the text sits in a
 * row with a close icon that fires a delete callback. In the second, the text is read-only and
 * turns into an underlined, clickable link when a file-click callback is given. The public
 * RTTextItem picks the mode from readonly and passes on only the callback that mode uses. The
 * styles are module-level values shared by every call, and the preview functions render each mode
 * with two sample strings inside RTThemePreview.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w

/**
 * textStyle and textNormalStyle are built the same way; the deletable row uses the first, and
 * read-only text without a click handler uses the second.
 */
private val textStyle = textStyle14sp400w.copy(color = RTColors.black)
/**
 * The brand accent color plus an underline marks read-only text as clickable.
 */
private val textLinkStyle = textStyle14sp400w.copy(color = RTColors.Accent.brand, textDecoration = TextDecoration.Underline)
private val textNormalStyle = textStyle14sp400w.copy(color = RTColors.black)

/**
 * Renders the public entry point in editable mode with no-op callbacks.
 */
@Composable
private fun RTTextItemPreview() {
    RTThemePreview("RTTextItems") {
        RTTextItem(
            Modifier,
            text = "Test",
            readonly = false,
            onDeleteClick = {},
            onClickFile = null,
        )
        RTTextItem(
            Modifier,
            text = "テスト",
            readonly = false,
            onDeleteClick = {},
            onClickFile = null,
        )
    }
}

/** Shows the text either read-only or with a delete button. */
@Composable
fun RTTextItem(
    modifier: Modifier,
    text: String,
    readonly: Boolean,
    onDeleteClick: () -> Unit,
    onClickFile: (() -> Unit)?,
) {
    // When readonly is true, onDeleteClick is ignored; otherwise onClickFile is ignored.
    if (readonly) {
        RTTextItemReadonly(
            modifier,
            text = text,
            onClickFile = onClickFile,
        )
    } else {
        // This resolves to the internal three-argument overload, because no readonly or
        // onClickFile argument is passed, so it is not a recursive call.
        RTTextItem(
            modifier,
            text = text,
            onDeleteClick = onDeleteClick,
        )
    }
}

/**
 * Renders the internal deletable overload directly.
 */
@Composable
private fun RTTextItemDeletable() {
    RTThemePreview("RTTextItemDeletable") {
        RTTextItem(Modifier, text = "Test", onDeleteClick = {})
        RTTextItem(Modifier, text = "テスト", onDeleteClick = {})
    }
}

@Composable
internal fun RTTextItem(
    modifier: Modifier,
    text: String,
    onDeleteClick: () -> Unit,
) {
    Row(
        modifier = modifier.rtFieldRect(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,

    ) {
        // weight(1f) gives the text all the width left after the icon and the 8.dp gap, which
        // keeps the icon at the trailing edge.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = textStyle,
        )
        // size then padding keeps the icon at 24.dp in layout; since clickable comes after
        // padding, taps register only on the inner 16.dp area. With a null contentDescription, the
        // icon gets no spoken label.
        Icon(
            ImageVector.vectorResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(4.dp)
                .clickable(onClick = onDeleteClick),
            tint = RTColors.black
        )
    }
}

@Composable
private fun RTTextItemReadonlyPreview() {
    RTThemePreview("RTTextItemReadonly") {
        RTTextItemReadonly(Modifier, text = "Test", onClickFile = {})
        RTTextItemReadonly(Modifier, text = "テスト", onClickFile = {})
    }
}

@Composable
fun RTTextItemReadonly(
    modifier: Modifier,
    text: String,
    onClickFile: (() -> Unit)?,
) {
    // A non-null onClickFile makes the text a clickable link; null leaves plain black text with no
    // click handling.
    if (onClickFile != null) {
        Text(
            text = text,
            modifier = modifier.clickable(onClick = onClickFile),
            style = textLinkStyle,
        )
    } else {
        Text(
            text = text,
            modifier = modifier,
            style = textNormalStyle,
        )
    }
}
