/*
 * Supplies a preview lambda for the success view. Its back-navigation callback does nothing, and
 * `remember` keeps that one lambda instance across recompositions, so the view never receives a
 * new function object.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal val `ratingEducationProgramSuccessPreview--1864400502`: @Composable @JvmSuppressWildcards (Modifier) -> Unit = { modifier: Modifier ->
    val navigateBack: () -> Unit =  remember<() -> Unit> ({
            {
                Unit
            }

        })
    RatingEducationProgramSuccessView(modifier, navigateBack)
}
