/*
 * Draws the audio list's search box as a single-line outlined text field tied to a shared
 * MutableState. Every keystroke is written back into that state, so anything reading it recomposes
 * with the new query. The text style, placeholder, leading icon and colors all come from
 * PickerConfig.
 */
package github.mahdiasd.composefilepicker.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import github.mahdiasd.composefilepicker.utils.PickerConfig

/**
 * The LazyItemScope receiver means this can only be called from inside a lazy list item or header.
 */
@Composable
internal fun LazyItemScope.SearchStickyHeader(
    pickerConfig: PickerConfig,
    searchTextState: MutableState<String>
) {

    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)

    // The focused and unfocused containers share one color, so focusing the field does not change
    // its background.
    OutlinedTextField(
        value = searchTextState.value,
        onValueChange = { searchTextState.value = it },
        modifier = modifier,
        textStyle = pickerConfig.audioListScreenConfig.searchBoxTextStyle,
        placeholder = {
            SearchPlaceholder(pickerConfig)
        },
        leadingIcon = {
            SearchLeadingIcon(pickerConfig)
        },
        maxLines = 1,
        minLines = 1,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = pickerConfig.dialogContainerColor,
            unfocusedContainerColor = pickerConfig.dialogContainerColor,
        )
    )
}
