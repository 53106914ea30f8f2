/*
 * Supplies a preview lambda that passes the caller's modifier through and renders the error view
 * with one fixed message.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val `ratingEducationProgramErrorPreview-724175382`: @Composable @JvmSuppressWildcards (Modifier) -> Unit = { modifier: Modifier -> RatingEducationProgramErrorView(modifier, "Не удалось загрузить информацию об оценке") }
