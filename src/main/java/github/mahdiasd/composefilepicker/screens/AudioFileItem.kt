/*
 * Renders one row of the audio list: a circular checkbox and the file name. Both toggle the same
 * file in the shared selectedFiles list. The row reads its file from items by index, works out
 * whether it is selected by matching paths, and builds click handlers that capture that state.
 * Changing the SnapshotStateList triggers recomposition, so the row redraws with the new check
 * state and text color.
 */
package github.mahdiasd.composefilepicker.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import github.mahdiasd.composefilepicker.utils.PickerConfig
import github.mahdiasd.composefilepicker.utils.PickerFile

internal class AudioFileItem(
    private val items: List<Any?>,
    private val selectedFiles: SnapshotStateList<PickerFile>,
    private val pickerConfig: PickerConfig
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at index is not a PickerFile.
        val pickerFile = items[index] as PickerFile
        // Selection is matched by path, not by object identity, so a different PickerFile with the
        // same path counts as selected.
        val selectedItem = selectedFiles.firstOrNull { it.path == pickerFile.path }
        val isSelected = selectedItem != null

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keyed on isSelected because the handler freezes that flag. After a toggle the key
            // changes and a new handler is built, so the next click takes the opposite branch.
            val onClick = remember(isSelected, pickerConfig, pickerFile) {
                ToggleFileSelection(isSelected, selectedFiles, pickerConfig, pickerFile)
            }
            CircleCheckbox(
                modifier = Modifier,
                isChecked = isSelected,
                checkedColor = pickerConfig.multiMediaScreenConfig.checkBoxSelectedColor,
                uncheckedColor = pickerConfig.multiMediaScreenConfig.checkBoxUnSelectedColor,
                size = 32.dp,
                onClick = onClick
            )
            // Passed with a null indication, so tapping the name shows no ripple.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            val onNameClick = remember(isSelected, pickerConfig, pickerFile) {
                ToggleFileSelectionOnClick(isSelected, selectedFiles, pickerConfig, pickerFile)
            }
            Text(
                text = pickerFile.file.name,
                color = when {
                    isSelected -> pickerConfig.audioListScreenConfig.audioSelectedItemColor
                    else -> pickerConfig.audioListScreenConfig.audioUnselectedItemColor
                },
                style = pickerConfig.audioListScreenConfig.audioItemTextStyle,
                modifier = Modifier.fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onNameClick
                    )
            )
        }
    }
}
