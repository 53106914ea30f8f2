/*
 * Holds one shared lazy-list item lambda that draws a single horizontal divider, so block lists
 * can reuse it as a separator row.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

internal val `ratingBlockItemDivider--758150483`: @Composable @JvmSuppressWildcards LazyItemScope.() -> Unit = { HorizontalDivider() }
