/*
 * Maps an optional IndividualPlansStateColorType to an RTStatusColor through an extension property
 * on the nullable type, so callers can read stateColor even when no type is set. A private preview
 * composable draws one rounded label per enum entry plus one for null, each filled with the bgs
 * color of its mapping, showing every branch side by side.
 */
package com.melrazo.services.presentation.view.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.domain.models.services.plan.IndividualPlansStateColorType

@Composable
private fun IndividualPlansStateColorTypePreview() {
    val shape = remember { RoundedCornerShape(16.dp) }

    RTTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Iterating entries keeps the preview in step with the enum, so every mapped type is
            // drawn without listing it by hand.
            IndividualPlansStateColorType.entries.forEach { stateColor ->
                Text(
                    stateColor.name,
                    modifier = Modifier
                        .background(stateColor.stateColor.bgs, shape)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                )
            }

            // Casting null to the nullable type selects this extension for a null receiver, which
            // exercises the fallback branch.
            Text(
                "null",
                modifier = Modifier
                    .background((null as IndividualPlansStateColorType?).stateColor.bgs, shape)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            )
        }
    }
}

/**
 * The when covers every enum entry and has no else branch, so adding a color type stops
 * compilation until it is mapped here.
 */
val IndividualPlansStateColorType?.stateColor: RTStatusColor
    get() = when (this) {
        // A missing color type falls back to the default color
        null -> RTStatusColor.Blue

        IndividualPlansStateColorType.Default -> RTStatusColor.Blue
        IndividualPlansStateColorType.StatusDanger -> RTStatusColor.Red
        IndividualPlansStateColorType.StatusMuted -> RTStatusColor.Grey
        IndividualPlansStateColorType.StatusSuccess -> RTStatusColor.Green
        IndividualPlansStateColorType.StatusWarning -> RTStatusColor.Orange
    }
