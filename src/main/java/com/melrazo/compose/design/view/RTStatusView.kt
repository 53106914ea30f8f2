/*
 * Draws a rounded, status-colored banner in three overloads: a text line, a title with
 * description, and a generic container that the other two delegate to. The two text overloads
 * build a Row with an optional leading icon tinted by the status color, a weighted text block, and
 * a trailing arrow that appears only when onClick is given. The container paints the status
 * background, clips to the same 16dp rounded shape, makes the box clickable only if an action
 * exists, and then pads the content. The previews cover the combinations of icon and action.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.R
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.textStyle14sp400w

/**
 * Used only by the text-only overload; the title overload leaves its styling to
 * RTTitleDescription.
 */
private val textStyle = textStyle14sp400w.copy(color = RTColors.black
)

/**
 * Shared by background and clip so the painted area and the clickable ripple follow the same
 * corners.
 */
private val fieldBgsShape = RoundedCornerShape(16.dp)

/**
 * Passing onClick is what adds both the trailing arrow and the click handling, so previews with
 * and without it show different layouts.
 */
@Composable
@Preview
private fun RTStatusViewPreview() {
    RTTheme {
        RTStatusView(
            text = "本日、サンプル社は記者会見し、記者団の取材に応じます。",
            modifier = Modifier.padding(16.dp),
            icon = R.drawable.ic_info,
            statusColor = RTStatusColor.Orange,
            onClick = {},
        )
    }
}

@Composable
@Preview
private fun RTStatusViewNoIconPreview() {
    RTTheme {
        RTStatusView(
            text = "本日、サンプル社は記者会見し、記者団の取材に応じます。",
            modifier = Modifier.padding(16.dp),
            statusColor = RTStatusColor.Orange,
            onClick = {},
        )
    }
}

/**
 * Without onClick the banner has no arrow and does not react to taps.
 */
@Composable
@Preview
private fun RTStatusViewNoActionPreview() {
    RTTheme {
        RTStatusView(
            text = "本日、サンプル社は記者会見し、記者団の取材に応じます。",
            modifier = Modifier.padding(16.dp),
            icon = R.drawable.ic_info,
            statusColor = RTStatusColor.Orange,
        )
    }
}

@Composable
@Preview
private fun RTStatusViewNoActionNoIconPreview() {
    RTTheme {
        RTStatusView(
            text = "本日、サンプル社は記者会見し、記者団の取材に応じます。",
            modifier = Modifier.padding(16.dp),
            statusColor = RTStatusColor.Orange,
        )
    }
}

/**
 * Text-only banner; icon is a drawable resource id, and null leaves no leading icon or gap for it.
 */
@Composable
fun RTStatusView(
    modifier: Modifier,
    statusColor: RTStatusColor,
    text: String,
    icon: Int? = null,
    onClick: (() -> Unit)? = null,
) {
    RTStatusView(
        onClick = onClick,
        statusColor = statusColor,
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.background(Color.Transparent),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The icon takes its color from statusColor.tint, so the status alone sets both the
            // background and the icon color.
            icon?.let {
                RTIcon(
                    iconId = icon,
                    tint = statusColor.tint,
                )
            }
            // weight(1f) gives the text all width left after the icon, the arrow and the 12dp
            // gaps, so long text wraps instead of pushing the arrow off the row.
            Text(
                text = text,
                style = textStyle,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
            )
            // The arrow is only a visual cue; the container owns the click, and a null
            // contentDescription keeps it out of accessibility announcements.
            onClick?.let {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = RTColors.black30,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }
    }
}

@Composable
@Preview
private fun RTStatusWithTitleViewPreview() {
    RTTheme {
        RTStatusView(
            title = "お知らせ",
            description = "本日、サンプル社は記者会見し、記者団の取材に応じます。",
            modifier = Modifier.padding(16.dp),
            iconResId = R.drawable.ic_info,
            statusColor = RTStatusColor.Orange,
            onClick = {},
        )
    }
}

@Composable
@Preview
private fun RTStatusWithTitleViewNoIconPreview() {
    RTTheme {
        RTStatusView(
            title = "お知らせ",
            description = "本日、サンプル社は記者会見し、記者団の取材に応じます。",
            modifier = Modifier.padding(16.dp),
            statusColor = RTStatusColor.Orange,
            onClick = {},
        )
    }
}

/**
 * Same layout as the text overload, with RTTitleDescription in place of a single Text.
 */
@Composable
fun RTStatusView(
    modifier: Modifier,
    statusColor: RTStatusColor,
    title: String,
    description: String,
    iconResId: Int? = null,
    onClick: (() -> Unit)? = null,
) {
    RTStatusView(
        onClick = onClick,
        statusColor = statusColor,
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.background(Color.Transparent),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            iconResId?.let {
                RTIcon(
                    iconId = iconResId,
                    tint = statusColor.tint,
                )
            }
            RTTitleDescription(
                title = title,
                description = description,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
            )
            // Unlike the text overload, this arrow has no CenterVertically, so it takes the Row's
            // default top alignment.
            onClick?.let {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = RTColors.black30,
                )
            }
        }
    }
}

/**
 * Base container for every banner; content runs in BoxScope, so callers lay out their own
 * children.
 */
@Composable
fun RTStatusView(
    modifier: Modifier,
    statusColor: RTStatusColor,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // The order of modifiers matters: the caller's modifier comes first, so preview padding falls
    // outside the colored area. Background and clip precede clickable so the ripple stays inside
    // the rounded corners, and padding comes last so the 16dp inset is still part of the tappable
    // area.
    Box(
        modifier = modifier
            .background(color = statusColor.bgs, shape = fieldBgsShape)
            .clip(shape = fieldBgsShape)
            // Only clickable when an action is given
            .let { m ->
                onClick?.let { m.clickable(onClick = it) } ?: m
            }
            .padding(16.dp),
        content = content
    )
}
