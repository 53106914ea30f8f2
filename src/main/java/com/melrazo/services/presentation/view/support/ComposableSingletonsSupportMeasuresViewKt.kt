/*
 * Supplies two fixed full-width list items for the support measures list, a heading and a
 * placeholder message, both drawn with the shared textStyle.
 */
package com.melrazo.services.presentation.view.support

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.melrazo.services.R

internal object `ComposableSingletons$SupportMeasuresViewKt` {
  /**
   * The heading text comes from a string resource, so it follows the device locale.
   */
  internal val `lambda$-870686119`: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(R.string.fragment_support_title_list_of_measures),
      modifier = Modifier.fillMaxWidth(),
      style = textStyle
    )
  }

  /**
   * The placeholder text is hardcoded in Russian and does not follow the device locale.
   */
  internal val `lambda$1630012725`: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = "В вашем регионе меры не предоставляются",
      modifier = Modifier.fillMaxWidth(),
      style = textStyle
    )
  }
}
