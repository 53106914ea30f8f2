/*
 * Same toggle as the checkbox handler, used for taps on the file name. Unselected files are
 * appended, the oldest entry is dropped when the list is at maxSelection, and selected files are
 * removed.
 */
package github.mahdiasd.composefilepicker.screens

import androidx.compose.runtime.snapshots.SnapshotStateList

import github.mahdiasd.composefilepicker.utils.PickerConfig
import github.mahdiasd.composefilepicker.utils.PickerFile

internal class ToggleFileSelectionOnClick(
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

            // At capacity the list works as a window: with maxSelection 1 and [a], tapping b
            // leaves [b].
            !isSelected -> {
                selectedFiles.removeFirstOrNull()
                selectedFiles.add(pickerFile)
            }

            else -> selectedFiles.remove(pickerFile)
        }
    }
}
