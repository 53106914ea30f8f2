/*
 * Adds appeal visit rows to a lazy list, one row per visit, and includes a themed preview. Each
 * row reads that visit's comment as a Flow keyed by the visit id and shows it through
 * AppealVisitView. Edits go back to the caller together with the same id. The preview shows one
 * sample visit and uses an AppealCommentsModel as both the source and the sink for comments.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.core.domain.models.services.appeal.IndividualPlanVisitDTO
import com.melrazo.services.domain.models.appeal.AppealCommentsModel

import kotlinx.coroutines.flow.Flow

@Preview
@Composable
private fun AppealVisitsViewPreview() {
    // remember keeps one model across recompositions, so comments saved through setVisitComment
    // are still there when getVisitComment reads them.
    val model = remember { AppealCommentsModel() }
    RTThemePreview(
        modifier = Modifier.fillMaxSize()
    ) { modifier ->
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(16.dp)
        ) {
            appealVisitsView(
                modifier = Modifier.fillMaxWidth(),
                visits = listOf(
                    IndividualPlanVisitDTO(
                        id = "5b8c5e83-7603-4349-ad14-31621741af54",
                        date = 1776632400000,
                        time = 701,
                        event = "Консультация",
                        place = "000000 г. Примерный, Тестовая улица д.1",
                        appear = null,
                        reasonNot = null,
                        commentAppeal = null
                    )
                ),
                getComment = model::getVisitComment,
                onCommentChanged = model::setVisitComment,
            )
        }
    }
}

/**
 * Emits visits.size items and reads each visit by its index. Comment storage stays with the caller
 * through the two id-keyed lambdas.
 */
fun LazyListScope.appealVisitsView(
    modifier: Modifier,
    visits: List<IndividualPlanVisitDTO>,
    getComment: (id: String) -> Flow<String?>,
    onCommentChanged: (id: String, comment: String) -> Unit,
) = items(visits.size) { index ->
    val dto = visits[index]
    // The initial value is null, so the row gets null until the flow emits, even if the stored
    // comment is empty.
    val comment = getComment(dto.id).collectAsState(null)
    // The edit lambda captures dto.id, so AppealVisitView passes back only the new text and never
    // needs the id.
    AppealVisitView(
        modifier = modifier,
        visit = dto,
        comment = comment.value,
        onCommentChanged = { onCommentChanged(dto.id, it) }
    )
}
