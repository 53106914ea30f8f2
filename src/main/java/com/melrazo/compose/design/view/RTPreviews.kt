/*
 * The multi-preview annotations that the RT components carry: each one groups the Android Studio
 * previews (light, dark, dynamic colours, component size) under one name.
 */
package com.melrazo.compose.design.view

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.Wallpapers

/** A single preview on a white background. */
@Preview(showBackground = true, backgroundColor = 0xffffffff)
annotation class RTPreview

/** A component preview, sized to its content. */
@Preview(name = "Component", showBackground = true, backgroundColor = 0xffffffff)
annotation class RTComponentPreview

@Preview(name = "Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class RTLightDarkPreview

/** Fields shown in light and dark mode. */
@Preview(name = "Fields light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Fields dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewFieldsLightDark

/** Light and dark with dynamic colours taken from a wallpaper. */
@Preview(name = "Dynamic light", uiMode = Configuration.UI_MODE_NIGHT_NO, wallpaper = Wallpapers.BLUE_DOMINATED_EXAMPLE)
@Preview(name = "Dynamic dark", uiMode = Configuration.UI_MODE_NIGHT_YES, wallpaper = Wallpapers.BLUE_DOMINATED_EXAMPLE)
annotation class RTDynamicPreviews

/** Full width, in light and dark, without dynamic colours. */
@Preview(name = "Straight light", widthDp = 360, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Straight dark", widthDp = 360, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class RTStraightThemedPreviews

@Preview(name = "Main dynamic light", showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_NO, wallpaper = Wallpapers.GREEN_DOMINATED_EXAMPLE)
annotation class PreviewMainDynamicLight

@Preview(name = "Main dynamic dark", showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES, wallpaper = Wallpapers.GREEN_DOMINATED_EXAMPLE)
annotation class PreviewMainDynamicDark
