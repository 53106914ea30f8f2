/*
 * RTThemePreview as an annotation: the light and dark previews of a composable, shown on the
 * theme's white background. The same name is also the composable that wraps preview content.
 */
package com.melrazo.compose.design.theme

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class RTThemePreview
