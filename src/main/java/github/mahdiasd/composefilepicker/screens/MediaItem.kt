/*
 * One cell of the media grid: the file's picture, scaled down from the file, or its name where it has none (a
 * video), with a round check box over its corner that shows whether it is selected. A tap toggles it.
 */
package github.mahdiasd.composefilepicker.screens

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import github.mahdiasd.composefilepicker.theme.Gray
import github.mahdiasd.composefilepicker.utils.PickerConfig
import github.mahdiasd.composefilepicker.utils.PickerFile

/**
 * The cell and its check box share onClick, so a tap on either toggles the same selection;
 * isSelect comes from the caller.
 */
@Composable
internal fun MediaItem(pickerFile: PickerFile, pickerConfig: PickerConfig, isSelect: Boolean, onClick: () -> Unit) {
    // Decoded once per path and kept across recompositions; a new path decodes again.
    val bitmap = remember(pickerFile.path) {
        // An inSampleSize of 8 keeps every eighth pixel in each direction, so a 4000×3000 photo
        // becomes a 500×375 bitmap, 1/64 of the memory.
        val options = BitmapFactory.Options().apply { inSampleSize = 8 }
        // decodeFile returns null for a file it cannot decode, such as a video, which sends the
        // cell to the name branch below.
        BitmapFactory.decodeFile(pickerFile.path, options)?.asImageBitmap()
    }
    // A square cell: aspectRatio(1f) makes its height equal to the width the grid gives it, after
    // the 4 dp padding.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .aspectRatio(1f)
            .background(Gray)
            .clickable(onClick = onClick),
    ) {
        if (bitmap != null) {
            // Crop fills the square and cuts off whatever part of the picture overflows it.
            Image(bitmap, contentDescription = pickerFile.file.name, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Text(pickerFile.file.name, Modifier.align(Alignment.Center).padding(8.dp))
        }
        CircleCheckbox(
            modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
            isChecked = isSelect,
            checkedColor = pickerConfig.multiMediaScreenConfig.checkBoxSelectedColor,
            uncheckedColor = pickerConfig.multiMediaScreenConfig.checkBoxUnSelectedColor,
            size = 24.dp,
            onClick = onClick,
        )
    }
}
