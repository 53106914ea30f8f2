/*
 * Adds NavigationManager shortcuts that open the services dialogs. Each one passes the manager and
 * its arguments to the matching fragment's show helper, and result callbacks are handed through
 * unchanged.
 */
package com.melrazo.services.extension

import com.google.gson.Gson
import com.melrazo.compose.forms.json.entity.FJProfilingResultItem
import com.melrazo.core.domain.models.DictionaryModel
import com.melrazo.core.domain.models.dto.DownloadFormFileDTO
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.services.presentation.dialog.DictionaryMultiSelectDialogFragment
import com.melrazo.services.presentation.dialog.DownloadFormFileDialogFragment
import com.melrazo.services.presentation.dialog.RatingEducationProgramDialog
import com.melrazo.services.presentation.profiling.ProfilingDialogFragment

fun NavigationManager.showDictionaryMultiSelectDialog(
    title: String,
    allItems: List<DictionaryModel>,
    selectedItems: List<DictionaryModel>,
    onSelectedItems: (List<DictionaryModel>) -> Unit,
) = DictionaryMultiSelectDialogFragment.show(
    this,
    title,
    allItems,
    selectedItems,
    onSelectedItems,
)

/**
 * Gson is passed along with the DTO so the dialog fragment receives both together.
 */
fun NavigationManager.showDownloadDialog(downloadFormFileDTO: DownloadFormFileDTO, gson: Gson) =
    DownloadFormFileDialogFragment.show(this, downloadFormFileDTO, gson)

fun NavigationManager.showRateStatementDialog(courseId: String) {
    RatingEducationProgramDialog.show(this, courseId)
}

/**
 * regionCode defaults to null, so callers without a region can omit it. The selected profiling
 * items come back through onResult.
 */
fun NavigationManager.showProfilingQuestionnaireDialog(
    regionCode: String? = null,
    onResult: (List<FJProfilingResultItem>) -> Unit,
) = ProfilingDialogFragment.show(this, regionCode, onResult)
