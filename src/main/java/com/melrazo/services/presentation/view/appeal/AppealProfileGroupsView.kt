/*
 * Renders appeal profile groups as lazy-list items, each drawn by AppealProfileGroupView with a
 * comment read from a flow. Edits go out through onCommentChanged, and the caller owns the comment
 * state, so a change shows only once it is fed back into the flow. The preview builds this loop
 * with a remembered MutableStateFlow.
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
import com.melrazo.core.domain.models.services.appeal.IndividualPlanProfileGroupDTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

fun LazyListScope.appealProfileGroupsView(modifier: Modifier,
                                          profileGroups: List<IndividualPlanProfileGroupDTO>,
                                          getComment: () -> Flow<String?>,
                                          onCommentChanged: (String?) -> Unit) {
    // One item per group, keyed by position because no key is given. Every item collects the same
    // comment flow, so all groups show one comment, and it is null until the flow emits.
    items(profileGroups) { profileGroup ->
        AppealProfileGroupView(modifier, profileGroup,
                               getComment().collectAsState(initial = null).value,
                               onCommentChanged)
    }
}

@Preview
@Composable
private fun AppealProfileGroupsViewPreview() {
    // Remembered so the flow survives recomposition. It is both the comment source and the update
    // target, so typed text comes straight back into the items.
    val comment = remember { MutableStateFlow<String?>(null) }
    RTThemePreview(Modifier.fillMaxSize()) { modifier ->
        LazyColumn(modifier, contentPadding = PaddingValues(16.dp)) {
            appealProfileGroupsView(Modifier.fillMaxWidth(), listOf(IndividualPlanProfileGroupDTO(
                "",
                "Запрос на решения, связанные с выбором и получением первой профессии КЗ-B-I_14 Потребность в «прокачке» полученных во время обучения знаний, умений, навыков, потребность в прохождении производственной/преддипломной практики",
                "С-IY-15 Получение профессионального образования С-IY-16 Прохождение практики (производственной, преддипломной)"
            )), { comment }, { comment.update { _ -> it } })
        }
    }
}
