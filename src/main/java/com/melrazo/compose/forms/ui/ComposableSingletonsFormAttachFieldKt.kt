/*
 * Holds one reusable composable lambda that shows the attach description inside a column.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Preview content for the attach field description.
 */
internal object `ComposableSingletons$FormAttachFieldKt` {

    /**
     * It runs with ColumnScope as receiver, so it must be invoked from a Column, and the trailing
     * lambda passed to FormAttachDescription does nothing.
     */
    internal val `lambda$1079700143`: @Composable ColumnScope.() -> Unit = {
        FormAttachDescription(Modifier.fillMaxWidth()) {}
    }

}
