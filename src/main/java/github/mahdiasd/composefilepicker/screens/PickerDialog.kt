/*
 * The picker's dialog: a tab for each type in the filter. A media tab shows the grid of images or videos; the
 * storage tab opens the system's document picker. Whatever is picked goes to onPick, and the dialog closes.
 */
package github.mahdiasd.composefilepicker.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import github.mahdiasd.composefilepicker.utils.PickerConfig
import github.mahdiasd.composefilepicker.utils.PickerFile
import github.mahdiasd.composefilepicker.utils.PickerType
import kotlinx.collections.immutable.ImmutableList

/**
 * The tab state lives in this composition, so each new showing of the dialog starts on the first
 * type in filter.
 */
@Composable
fun PickerDialog(
    modifier: Modifier = Modifier,
    filter: ImmutableList<PickerType>,
    pickerConfig: PickerConfig = PickerConfig(),
    onDismiss: () -> Unit,
    onPick: (List<PickerFile>) -> Unit,
) {
    val selectedTab = remember { mutableIntStateOf(0) }
    // Every pick goes through here: the caller gets the files first, then the dialog closes.
    val pick = { files: List<PickerFile> ->
        onPick(files)
        onDismiss()
    }
    // An empty result, as when the system picker is cancelled, only closes the dialog. Otherwise
    // at most maxSelection uris are kept, in their order, each as a PickerFile whose path is the
    // uri's string. With the default limit of 1 and three documents chosen, only the first is
    // returned.
    val storageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isEmpty()) onDismiss() else pick(uris.take(pickerConfig.maxSelection).map { PickerFile(it.toString(), it) })
    }
    Dialog(onDismissRequest = onDismiss) {
        Surface(modifier = modifier.fillMaxWidth(), color = pickerConfig.dialogContainerColor) {
            Column {
                // With a single type there is no tab row, and that type's content shows directly.
                if (filter.size > 1) {
                    TabRow(selectedTabIndex = selectedTab.intValue) {
                        filter.forEachIndexed { index, type ->
                            Tab(
                                selected = selectedTab.intValue == index,
                                onClick = { selectedTab.intValue = index },
                                text = { Text(type.name) },
                            )
                        }
                    }
                }
                // getOrNull stops an index beyond filter, as with an empty filter, from throwing;
                // in that case nothing is shown below the tabs.
                when (val type = filter.getOrNull(selectedTab.intValue)) {
                    // Storage shows only a button that launches the document picker for any MIME
                    // type; every other type goes to MultiMediaContent with pick as its callback.
                    PickerType.Storage -> Button(
                        onClick = { storageLauncher.launch(arrayOf("*/*")) },
                        modifier = Modifier.padding(16.dp),
                        shape = pickerConfig.multiMediaScreenConfig.confirmButtonShape,
                    ) {
                        Text(pickerConfig.multiMediaScreenConfig.confirmButtonText)
                    }
                    null -> Unit
                    else -> MultiMediaContent(pickerConfig, type, pick)
                }
            }
        }
    }
}
