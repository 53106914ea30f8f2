/*
 * Keeps seven composable lambdas as values on one object, each placing a single Text in a
 * ColumnScope for a title, description, focus or error variant. The texts are fixed literals
 * rather than string resources, so they read the same in every locale.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Silences the naming rule that the backtick names with dollar signs and digits would break.
 */
@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$RTTitleAndDescriptionKt` {

  /** Content shown with a title only. */
  internal val `lambda$-1609547899`: @Composable ColumnScope.() -> Unit = @Composable {
    Text(
        text = "Content with title"
    )
  }

  /** Content shown with a title and a description. */
  internal val `lambda$-59382403`: @Composable ColumnScope.() -> Unit = @Composable {
    Text(
        text = "Content with title and description"
    )
  }

  /** Content for the focused, non-error state. */
  internal val `lambda$-1100769085`: @Composable ColumnScope.() -> Unit = @Composable {
    Text(
        text = "isInFocus=true, isError=false"
    )
  }

  /** Content for the focused, non-error state. */
  internal val `lambda$-1355158492`: @Composable ColumnScope.() -> Unit = @Composable {
    // Renders the same text as the lambda above but is a separate object, so the two are not equal
    // by reference.
    Text(
        text = "isInFocus=true, isError=false"
    )
  }

  /** Content for the focused error state. */
  internal val `lambda$-846379678`: @Composable ColumnScope.() -> Unit = @Composable {
    Text(
        text = "isInFocus=true, isError=true"
    )
  }

  /** Content for the unfocused error state. */
  internal val `lambda$-591990271`: @Composable ColumnScope.() -> Unit = @Composable {
    Text(
        text = "isInFocus=false, isError=true"
    )
  }

  /** Content shown with a description only. */
  internal val `lambda$-1863937306`: @Composable ColumnScope.() -> Unit = @Composable {
    Text(
        text = "Content description"
    )
  }

}
