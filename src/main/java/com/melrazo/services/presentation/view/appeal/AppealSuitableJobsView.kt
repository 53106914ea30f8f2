/*
 * Adds one lazy-list row per suitable job to an appeal screen and renders each row with
 * AppealSuitableJobsView. The extension function only forwards its arguments: the same modifier
 * and the four comment callbacks go unchanged to every row. Comments are read as Flow<String>
 * values and written back through the change callbacks, so the caller owns the comment state. The
 * preview builds that state from one remembered AppealCommentsModel.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.core.domain.models.services.appeal.CitizenDistinctCategoryIp
import com.melrazo.core.domain.models.services.appeal.SuitableJobDTO
import com.melrazo.services.domain.models.appeal.AppealCommentsModel
import com.melrazo.services.domain.models.appeal.AppealCommentsSection

import kotlinx.coroutines.flow.Flow

/**
 * Runs inside a LazyListScope builder such as a LazyColumn content block, so it adds items rather
 * than drawing directly.
 */
fun LazyListScope.appealSuitableJobsView(
    modifier: Modifier,
    suitableJobs: List<SuitableJobDTO>,
    getAppealComment: (AppealCommentsSection) -> Flow<String?>,
    onCommentChanged: (AppealCommentsSection, String?) -> Unit,
    getCategoryComment: (String) -> Flow<String?>,
    onCategoryCommentChanged: (String, String?) -> Unit
) {
    // The item count is the list size, and each row looks up its job by index. An empty list adds
    // no rows, and two jobs give rows 0 and 1.
    items(
        count = suitableJobs.size
    ) { index ->
        val suitableJob = suitableJobs[index]

        // Every row gets the same callbacks, so a row's job and section arguments decide which
        // comment it reads or changes.
        AppealSuitableJobsView(
            modifier = modifier,
            suitableJob = suitableJob,
            getComment = getAppealComment,
            onCommentChanged = onCommentChanged,
            getCategoryComment = getCategoryComment,
            onCategoryCommentChanged = onCategoryCommentChanged
        )
    }
}

@Composable
private fun AppealSuitableJobsViewPreview() {
    // remember keeps one model for as long as this composition lives, so all four method
    // references below point at the same instance.
    val state = remember { AppealCommentsModel() }

    // RTThemePreview passes a modifier into its content lambda, and that modifier sizes the
    // LazyColumn.
    RTThemePreview(
        modifier = Modifier.fillMaxSize()
    ) { modifier ->
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(16.dp)
        ) {
            // The sample list holds one job, so exactly one row is added.
            appealSuitableJobsView(
                modifier = Modifier.fillMaxWidth(),
                suitableJobs = listOf(
                    SuitableJobDTO(
                        "Высшее - специалитет/магистратура Специальность: Прикладная геодезия",
                        "",
                        null,
                        null,
                        "",
                        "",
                        "Полный рабочий день",
                        "г Москва",
                        "Не ниже величины прожиточного минимума в субъекте Российской Федерации: 0.0 рублей",
                        "Высшее - специалитет/магистратура Специальность: Прикладная геодезия",
                        "2025, Геология, 1",
                        "null, 6 лет инженер, 1 год",
                        "г Москва",
                        "Временная работа",
                        "Полный рабочий день",
                        "95000.0",
                        "Добывающая промышленность",
                        listOf(
                            CitizenDistinctCategoryIp(
                                "3c4853bf-12e7-4d1e-8ebc-39f0a2a4a25a",
                                "Работники-совместители",
                                "confirmed",
                                "self",
                                null,
                            )
                        ),
            )
                ),
                getAppealComment = state::getAppealComment,
                onCommentChanged = state::setAppealComment,
                getCategoryComment = state::getCategoryComment,
                onCategoryCommentChanged = state::setCategoryComment
            )
        }
    }
}
