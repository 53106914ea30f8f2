/*
 * Holds one shared composable lambda that draws a fixed 50 dp spacer as a lazy list item, so every
 * use gets the same instance.
 */
package github.mahdiasd.composefilepicker.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$AudioListContentKt` {
  // Spacer item added to the audio list
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(50.dp))
  }
}
