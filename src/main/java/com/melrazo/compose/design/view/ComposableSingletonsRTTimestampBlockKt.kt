/*
 * Keeps four composable lambdas as values on one object, so each label slot gets the same instance
 * every time it is read. They render a Text inside a RowScope, two with the ok string and two with
 * the dismiss string.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melrazo.compose.design.R

/**
 * Backtick names with dollar signs and digits break the property naming rule this silences.
 */
@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$RTTimestampBlockKt` {

  /** Label of an ok button. */
  internal val `lambda$-532699063`: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.ok)
    )
  }

  /** Label of a dismiss button. */
  internal val `lambda$-60359417`: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.dismiss)
    )
  }

  /** Label of an ok button. */
  internal val `lambda$603544690`: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.ok)
    )
  }

  /** Label of a dismiss button. */
  internal val `lambda$-744588880`: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.dismiss)
    )
  }
}
