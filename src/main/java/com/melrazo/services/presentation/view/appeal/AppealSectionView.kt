/*
 * Draws one numbered step of a horizontal step indicator: a 32dp circle holding the step number,
 * an optional line running right, and a title below. The state from sectionStateFor, computed from
 * position and activePosition, picks the circle fill, border, number style and line colour through
 * parallel when branches, so every part of a step agrees. The preview lays four steps in a LazyRow
 * at a fixed width and flags the last one so it drops its line.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle12sp500w
import com.melrazo.compose.design.theme.textStyle14sp600w

private val titleStyle = textStyle12sp500w.copy(color = RTColors.black)

private val activeCircleStyle = textStyle14sp600w.copy(color = RTColors.black)
/**
 * White text is used here because a Prev circle is filled with the brand colour, while the other
 * states draw on a transparent background.
 */
private val prevCircleStyle = textStyle14sp600w.copy(color = RTColors.white)
private val futureCircleStyle = textStyle14sp600w.copy(color = RTColors.Text.addition)

private val circleShape = CircleShape

@Composable
fun AppealSectionView(
    modifier: Modifier,
    position: Int,
    activePosition: Int,
    title: String,
    isLast: Boolean
) {
    // The state is computed once and shared by all four when expressions, and each of them must be
    // exhaustive, so a new AppealSectionState value needs a branch in every one.
    val state = sectionStateFor(position, activePosition)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The divider's fillMaxWidth takes whatever width the caller's modifier leaves after the
        // circle and spacing, for example 148dp - 32dp - 4dp = 112dp of line in the preview.
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Background comes before border, so the ring is drawn over the fill: Prev shows only
            // a solid disc with a transparent ring, while Active and Future show only a ring.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = when (state) {
                            AppealSectionState.Prev -> RTColors.Accent.brand
                            AppealSectionState.Active -> RTColors.transparent
                            AppealSectionState.Future -> RTColors.transparent
                        },
                        shape = circleShape
                    )
                    .border(
                        border = BorderStroke(
                            width = 2.dp,
                            color = when (state) {
                                AppealSectionState.Prev -> RTColors.transparent
                                AppealSectionState.Active -> RTColors.Text.accent
                                AppealSectionState.Future -> RTColors.Text.addition
                            }
                        ),
                        shape = circleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The position is zero-based, so position 1 is shown as "2".
                Text(
                    text = (position + 1).toString(),
                    textAlign = TextAlign.Center,
                    style = when (state) {
                        AppealSectionState.Prev -> prevCircleStyle
                        AppealSectionState.Active -> activeCircleStyle
                        AppealSectionState.Future -> futureCircleStyle
                    },
                )
            }
            // The last step draws no line because nothing follows it; Prev and Active share the
            // accent colour, so only lines leaving Future steps are dimmed.
            if (!isLast) HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = when (state) {
                    AppealSectionState.Prev -> RTColors.Text.accent
                    AppealSectionState.Active -> RTColors.Text.accent
                    AppealSectionState.Future -> RTColors.Text.addition
                },
                thickness = 2.dp
            )
        }
        // The title sits under the row and wraps within the width given by the modifier.
        Text(
            text = title,
            style = titleStyle
        )
    }
}

@Composable
@Preview
private fun AppealSectionViewPreview() {
    // remember keeps the same list across recompositions of the preview.
    val sections = remember {
        listOf<String>(
            "Информация о гражданине",
            "Сведения о проходящей работе",
            "Сервисы и меры поддержки",
            "Личные явки"
        )
    }
    // Fixed at 1, so the second item, shown as 2, is passed as the active position.
    val activePosition = remember { 1 }
    RTThemePreview {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // isLast is true only where position equals lastIndex, which is 3 for these four
            // titles.
            itemsIndexed(sections) { position, title ->
                AppealSectionView(
                    modifier = Modifier.width(148.dp),
                    position = position,
                    activePosition = activePosition,
                    title = title,
                    isLast = position == sections.lastIndex
                )
            }
        }
    }
}
