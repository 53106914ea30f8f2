/*
 * Shows the device's media in a scrolling grid filtered by picker type, lets the user toggle items
 * in and out of a selection, and passes that selection back when the confirm button is tapped.
 * Media is loaded once into remembered state, and the grid reads both that state and the selection
 * list. Because the selection is a snapshot state list, each toggle recomposes the cells so their
 * selected flags update. Items are matched by path throughout.
 */
package github.mahdiasd.composefilepicker.screens

import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import github.mahdiasd.composefilepicker.utils.FileProvider
import github.mahdiasd.composefilepicker.utils.PickerConfig
import github.mahdiasd.composefilepicker.utils.PickerFile
import github.mahdiasd.composefilepicker.utils.PickerType

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun MultiMediaContent(
    pickerConfig: PickerConfig, type: PickerType, selected: (ImmutableList<PickerFile>) -> Unit
) {

    val context = LocalContext.current

    // Starts empty, so the grid shows nothing until the effect below assigns a list.
    val media = remember { mutableStateOf<ImmutableList<PickerFile>>(persistentListOf()) }
    // Keeps selected files in tap order. It is remembered, so it survives recomposition but is
    // lost when this composable leaves composition.
    val selectList = remember { mutableStateListOf<PickerFile>() }

    // Keyed on Unit, so it loads once per entry into composition. A later change to type does not
    // reload the grid. Any other picker type leaves the grid empty.
    LaunchedEffect(Unit) {
        when (type) {
            // Images come first, then videos, in the order each query returns them. The two lists
            // are joined without sorting.
            PickerType.ImageAndVideo -> media.value = (FileProvider.getImage(context, false) + FileProvider.getVideo(context)).toImmutableList()
            PickerType.ImageOnly -> media.value = FileProvider.getImage(context, false).toImmutableList()
            PickerType.VideoOnly -> media.value = (FileProvider.getVideo(context)).toImmutableList()
            else -> media.value = listOf<PickerFile>().toImmutableList()
        }
    }

    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        LazyVerticalGrid(
            modifier = Modifier
                .fillMaxWidth()
                .clipScrollableContainer(Orientation.Vertical),
            columns = GridCells.Adaptive(minSize = 120.dp),
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 150.dp)
        ) {

            // Paths act as keys and must be unique across images and videos, because the lazy grid
            // throws on duplicate keys.
            items(
                items = media.value,
                key = { it.path },
            ) { item ->
                val isSelect = selectList.find { it.path == item.path } != null
                MediaItem(pickerFile = item, pickerConfig, isSelect) {
                    // Tapping toggles the item: an unselected item is appended to the end, and a
                    // selected one is removed. For example, tapping A, then B, then A leaves only
                    // B.
                    val determinedItem = selectList.find { it.path == item.path }
                    if (determinedItem == null) {
                        selectList.add(item)
                    } else {
                        selectList.remove(item)
                    }
                }
            }

        }

        // Declared after the grid, so it is drawn over it at the bottom end. The grid's 150dp
        // bottom padding lets the last row scroll clear of the button.
        Button(
            onClick = {
                selected(selectList.toImmutableList())
            }, modifier = Modifier
                .padding(16.dp)
                .align(Alignment.BottomEnd),
            shape = pickerConfig.multiMediaScreenConfig.confirmButtonShape,
            colors = ButtonDefaults.buttonColors(containerColor = pickerConfig.multiMediaScreenConfig.confirmButtonContainerColor)
        ) {
            // Label text, color and style all come from the caller's configuration.
            Text(
                text = pickerConfig.multiMediaScreenConfig.confirmButtonText,
                color = pickerConfig.multiMediaScreenConfig.confirmButtonTextColor,
                style = pickerConfig.multiMediaScreenConfig.confirmButtonTextStyle
            )
        }
    }
}
