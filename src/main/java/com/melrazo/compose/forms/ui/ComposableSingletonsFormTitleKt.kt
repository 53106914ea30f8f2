/*
 * Holds one column-scoped composable lambda that stacks three FormTitle instances with dividers
 * between them.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Preview content for form titles of different lengths.
 */
internal object `ComposableSingletons$FormTitleKt` {

    /**
     * The three texts cover a short title, a long single string that has to wrap, and explicit
     * newline characters that force three lines; each divider marks where one title ends.
     */
    internal val `lambda$913845197`: @Composable ColumnScope.() -> Unit = {
        FormTitle(Modifier.fillMaxWidth(), "Some Title")
        HorizontalDivider()
        FormTitle(
            Modifier.fillMaxWidth(),
            "Title is very long long long long long long long long long long long long long long long"
        )
        HorizontalDivider()
        FormTitle(Modifier.fillMaxWidth(), "Line 1\nLine2\nLine3")
    }

}
