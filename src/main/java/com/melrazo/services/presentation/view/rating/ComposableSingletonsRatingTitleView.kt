/*
 * Supplies a title-view preview with a heading whose first two words are joined by a non-breaking
 * space, plus the values 2.3333333 and 5.0.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val `ratingTitlePreview-116822462`: @Composable @JvmSuppressWildcards (Modifier) -> Unit = { modifier: Modifier -> RatingTitleView(modifier, "Об\u00A0образовательной организации", 2.3333333, 5.0) }
