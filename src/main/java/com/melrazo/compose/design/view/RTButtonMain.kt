/*
 * Draws the app's main button in normal, error or disabled state. The public RTButtonMain chooses
 * the container color from isError and builds a centered row holding an optional icon and the
 * label. It passes that row to a private overload, which wraps Material 3 Button with the shared
 * shape, padding and disabled color. The preview shows all three states together.
 */
package com.melrazo.compose.design.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp600w

/**
 * Shared white label style for every button; center alignment is added where the Text is built.
 */
private val textStyle = textStyle14sp600w.copy(color = RTColors.white)
private val buttonShape = RoundedCornerShape(4.dp)
/**
 * Vertical padding of 16dp on top of the text height sets the button height; the horizontal 8dp
 * keeps long labels off the edges.
 */
private val contentPadding = PaddingValues(horizontal = 8.dp, vertical = 16.dp)

@Preview
@Composable
private fun RTButtonPreview() {
    RTThemePreview("Main Buttons") {
        RTButtonMain(text = "ACCUEIL", onClick = {})
        RTButtonMain(text = "ACCUEIL", isError = true, onClick = {})
        RTButtonMain(text = "ACCUEIL", enabled = false, onClick = {})
    }
}

@Composable
fun RTButtonMain(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isError: Boolean = false,
    onClick: () -> Unit,
    @DrawableRes iconId: Int? = null,
) {
    // isError only matters while enabled; when enabled is false, Button uses disableColor whatever
    // this value is.
    val color = if (isError) RTColors.Button.errorColor else RTColors.Button.activeColor
    RTButtonMain(modifier, color, RTColors.Button.disableColor, enabled, onClick) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn only for a non-null iconId and is loaded with vectorResource, so
            // the id must name a vector drawable.
            iconId?.let { icon ->
                Icon(
                    imageVector = ImageVector.vectorResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = RTColors.white
                )
            }
            // With no icon the label fills the row so its centered text spans the whole button;
            // with an icon it wraps its content, so the row's Center arrangement keeps icon and
            // text together in the middle.
            Text(
                text = text,
                modifier = if (iconId == null) Modifier.fillMaxWidth() else Modifier,
                style = textStyle.copy(textAlign = TextAlign.Center)
            )
        }
    }
}

@Composable
private fun RTButtonMain(
    modifier: Modifier = Modifier,
    buttonColor: Color,
    disableButtonColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = buttonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            disabledContainerColor = disableButtonColor
        ),
        contentPadding = contentPadding,
    ) {
        // The content lambda runs inside the Button's RowScope, below the contentPadding.
        content()
    }
}
