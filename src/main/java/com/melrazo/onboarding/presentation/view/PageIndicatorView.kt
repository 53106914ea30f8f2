/*
 * Draws a centred row of round dots, one per page, with the current page's dot larger and fully
 * coloured.
 */
package com.melrazo.onboarding.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTColors

@Composable
fun PageIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Example: pageCount 3 and currentPage 1 give dots of 8, 10 and 8 dp. A currentPage
        // outside 0 until pageCount leaves every dot inactive, and a pageCount of 0 draws an empty
        // row.
        repeat(pageCount) { index ->
            val isActive = index == currentPage
            Box(
                modifier = Modifier
                    .size(if (isActive) 10.dp else 8.dp)
                    .clip(CircleShape)
                    .background(
                        if (isActive) RTColors.Accent.brand
                        else RTColors.Accent.brand.copy(alpha = 0.3f)
                    )
            )
        }
    }
}
