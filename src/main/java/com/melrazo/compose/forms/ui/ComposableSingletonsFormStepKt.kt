/*
 * Holds one column-scoped composable lambda that renders FormStepTitle three times, varying the
 * text length and the boolean flag.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Preview content for form step titles.
 */
internal object `ComposableSingletons$FormStepKt` {

    /**
     * The first two calls pass true, one with a short label and one with a label long enough to
     * wrap; the third passes false with the short label, so both flag values appear.
     */
    internal val `lambda$2082803433`: @Composable ColumnScope.() -> Unit = {
        FormStepTitle(Modifier.fillMaxWidth(), "Some label", true)
        FormStepTitle(
            Modifier.fillMaxWidth(),
            "Large large title in several lines lines lines lines lines",
            true
        )
        FormStepTitle(Modifier.fillMaxWidth(), "Some label", false)
    }

}
