/*
 * Composable that takes a modifier and whose body emits no content.
 */
package com.melrazo.services.presentation.view.statement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StatementDetailsView(
    modifier: Modifier,
) {

}
