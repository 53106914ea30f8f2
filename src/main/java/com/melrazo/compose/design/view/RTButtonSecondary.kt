/*
 * Draws an outlined secondary button whose border, icon tint and label all share one state color.
 * The public RTButtonSecondary picks that color from the enabled and isError flags and builds an
 * optional icon plus a text row. It hands that row to the private overload, which draws the border
 * and a white Button around it. The file-level style, shape and padding values are shared by every
 * button instance.
 */
package com.melrazo.compose.design.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp600w

private val textStyle = textStyle14sp600w.copy(
    color = RTColors.white
)
private val buttonShape = RoundedCornerShape(4.dp)
/**
 * Padding applied inside the Button around the icon and label row, shared by all buttons.
 */
private val contentPadding = PaddingValues(horizontal = 8.dp, vertical = 16.dp)

@Preview
@Composable
private fun RTButtonSecondaryPreview() {
    RTThemePreview("Secondary Buttons") {
        DesignButtonSecondary()
    }
}

/**
 * The secondary button's variants one under another: enabled, disabled and in error.
 */
@Composable
private fun DesignButtonSecondary() {
    RTButtonSecondary(text = "Enabled", onClick = {})
    RTButtonSecondary(text = "Disabled", enabled = false, onClick = {})
    RTButtonSecondary(text = "Error", isError = true, onClick = {})
}

/**
 * Secondary button
 * Border only
 * Variants : enable/disable, icon/no icon
 *
 * @param modifier Modifier of button
 * @param text Button label
 * @param enabled Is button enabled ?
 * @param isError For error
 * @param onClick Event "click"
 * @param iconId Icon (optional)
 * */
@Composable
fun RTButtonSecondary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isError: Boolean = false,
    onClick: () -> Unit,
    @DrawableRes iconId: Int? = null,
) {
    // Disabled takes priority over error, so enabled = false with isError = true still yields
    // disableColor; only an enabled button shows errorColor.
    val color = if (enabled.not()) RTColors.Button.disableColor else if (isError) RTColors.Button.errorColor else RTColors.Button.activeColor
    // The same color is passed on as the border color, so border, icon and label always match.
    RTButtonSecondary(
        modifier = modifier,
        buttonColor = color,
        enabled = enabled,
        onClick = onClick
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn only when iconId is non-null; otherwise the row holds just the
            // label.
            iconId?.let { iconId ->
                Icon(
                    imageVector = ImageVector.vectorResource(iconId),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = color
                )
            }
            Text(
                text = text,
                color = color,
                style = textStyle
            )
        }
    }
}

/**
 * The container is white in both enabled and disabled states, so only the border and content color
 * show the state.
 */
@Composable
private fun RTButtonSecondary(
    modifier: Modifier = Modifier,
    buttonColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (RowScope.() -> Unit)
) {
    val stroke = BorderStroke(1.dp, buttonColor)
    // The border is added to the caller's modifier and uses the same buttonShape as the Button, so
    // the outline follows its 4dp corners.
    val borderedModifier = modifier.border(stroke, buttonShape)

    Button(
        onClick = onClick,
        modifier = borderedModifier,
        enabled = enabled,
        shape = buttonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = RTColors.white,
            contentColor = RTColors.black15,
            disabledContainerColor = RTColors.white
        ),
        contentPadding = contentPadding
    ) {
        // Runs the caller's row inside the Button's RowScope.
        content()
    }
}
