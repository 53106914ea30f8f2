/*
 * Holds one composable block, kept in an object so the same lambda instance is reused, that stacks
 * four full-width RTTagsField calls with no-op click handlers.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsRTTagsFieldKt {
    /**
     * The ColumnScope receiver means this block can only be invoked inside a Column, which stacks
     * the four fields vertically.
     */
    val `lambda-1864403441`: @Composable() (ColumnScope.() -> kotlin.Unit) = @Composable  {
        RTTagsField(modifier = Modifier.fillMaxWidth(), tags = listOf("One", "Two", "Three"), placeholder = "Placeholder", onClick = {})
        // An empty list is paired with a placeholder, covering the case where nothing is selected.
        RTTagsField(modifier = Modifier.fillMaxWidth(), tags = listOf<kotlin.String>(), placeholder = "No tags", onClick = {})
        RTTagsField(modifier = Modifier.fillMaxWidth(), tags = listOf("Single tag"), placeholder = "Single tag", onClick = {})
        RTTagsField(modifier = Modifier.fillMaxWidth(), tags = listOf("Selected item 1", "Selected item 2", "Selected item 3", "Selected item 4", "Selected item 5", "Selected item 6"), placeholder = "Many tags", onClick = {})
    }
}
