/*
 * Preview annotation of the form fields: each field previewed in the light and in the dark mode.
 */
package com.melrazo.compose.forms.ui

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemeModePreview
