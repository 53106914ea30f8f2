/*
 * The placeholder and the leading search icon of the audio list's search field.
 */
package github.mahdiasd.composefilepicker.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import github.mahdiasd.composefilepicker.utils.PickerConfig

@Composable
internal fun SearchPlaceholder(pickerConfig: PickerConfig) {
    // The placeholder text is drawn in the search icon's colour, so the two match and change
    // together.
    Text(
        text = pickerConfig.audioListScreenConfig.searchPlaceholder,
        style = pickerConfig.audioListScreenConfig.searchBoxTextStyle,
        color = pickerConfig.audioListScreenConfig.searchIconColor,
    )
}

@Composable
internal fun SearchLeadingIcon(pickerConfig: PickerConfig) {
    // Decorative, so it has no content description; its tint comes from the same setting as the
    // placeholder text.
    Icon(Icons.Default.Search, contentDescription = null, tint = pickerConfig.audioListScreenConfig.searchIconColor)
}
