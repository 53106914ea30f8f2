/*
 * Shows a full-screen placeholder that centres the given screen name above a fixed in-development
 * caption, and a preview renders it inside the design theme.
 */
package com.melrazo.services.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTThemePreview

@Preview
@Composable
private fun TemporaryViewPreview() {
    RTThemePreview("TemporaryView") {
        TemporaryView("TemporaryView")
    }
}

/**
 * Временный экран-заглушка для разделов, которые ещё в разработке
 */
@Deprecated("Временный экран")
@Composable
fun TemporaryView(screenName: String) {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The newline puts the name and the caption on separate centred lines, so passing
        // "Profile" shows two stacked lines.
        Text("$screenName\nВ разработке")
    }
}
