/*
 * The picker's settings: how many files may be selected, the dialog's colour, and the look of the media grid and
 * of the audio list. Every value has a default, so callers set only what they change.
 */
package github.mahdiasd.composefilepicker.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import github.mahdiasd.composefilepicker.theme.DialogContainerColor
import github.mahdiasd.composefilepicker.theme.Gray
import github.mahdiasd.composefilepicker.theme.IconColor
import github.mahdiasd.composefilepicker.theme.IconContainerColor
import github.mahdiasd.composefilepicker.theme.TextColor

data class PickerConfig(
    val selectionLimit: Int = 1,
    val dialogContainerColor: Color = DialogContainerColor,
    val multiMediaScreenConfig: MultiMediaScreenConfig = MultiMediaScreenConfig(),
    val audioListScreenConfig: AudioListScreenConfig = AudioListScreenConfig(),
) {
    /** The selection toggles keep at most this many files. */
    val maxSelection: Int get() = selectionLimit
}

data class MultiMediaScreenConfig(
    val checkBoxSelectedColor: Color = IconContainerColor,
    val checkBoxUnSelectedColor: Color = Gray,
    val confirmButtonShape: Shape = RoundedCornerShape(12.dp),
    val confirmButtonContainerColor: Color = IconContainerColor,
    val confirmButtonText: String = "Выбрать",
    val confirmButtonTextColor: Color = IconColor,
    val confirmButtonTextStyle: TextStyle = TextStyle(fontSize = 16.sp),
)

data class AudioListScreenConfig(
    val audioSelectedItemColor: Color = TextColor,
    val audioUnselectedItemColor: Color = Color.Black,
    val audioItemTextStyle: TextStyle = TextStyle(fontSize = 14.sp),
    val searchBoxTextStyle: TextStyle = TextStyle(fontSize = 14.sp),
    val searchPlaceholder: String = "Поиск",
    val searchIconColor: Color = Gray,
)
