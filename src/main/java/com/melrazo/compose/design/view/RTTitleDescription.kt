/*
 * Stacks a title above a description in a left-aligned column, both stretched to full width with
 * 2dp between them; the title uses the 500-weight style and the description the 400-weight style,
 * both recoloured black.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle14sp500w

@Composable
fun RTTitleDescription(
    modifier: Modifier,
    title: String,
    description: String
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = titleStyle
        )
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            style = descriptionStyle
        )
    }
}

/**
 * Built once when the file loads by copying the shared 14sp styles with only the colour replaced,
 * so every recomposition reuses the same style instances.
 */
private val titleStyle = textStyle14sp500w.copy(color = RTColors.black)
private val descriptionStyle = textStyle14sp400w.copy(color = RTColors.black)
