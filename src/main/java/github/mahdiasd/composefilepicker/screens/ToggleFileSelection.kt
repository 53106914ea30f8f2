/*
 * When invoked, toggles one file in the shared selection list. An unselected file is appended, and
 * once maxSelection is reached the oldest entry is evicted first. A selected file is removed.
 */
package github.mahdiasd.composefilepicker.screens

import androidx.compose.runtime.snapshots.SnapshotStateList

import github.mahdiasd.composefilepicker.utils.PickerConfig
import github.mahdiasd.composefilepicker.utils.PickerFile

internal class ToggleFileSelection(
    private val isSelected: Boolean,
    private val selectedFiles: SnapshotStateList<PickerFile>,
    private val pickerConfig: PickerConfig,
    private val pickerFile: PickerFile
) : () -> Unit {
    override fun invoke() {
        when {
            !isSelected && selectedFiles.size < pickerConfig.maxSelection -> {
                selectedFiles.add(pickerFile)
            }

            // The list is full. For example, with maxSelection 2 and [a, b] selected, picking c
            // gives [b, c].
            !isSelected -> {
                selectedFiles.removeFirstOrNull()
                selectedFiles.add(pickerFile)
            }

            else -> selectedFiles.remove(pickerFile)
        }
    }
}
