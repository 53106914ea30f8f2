/*
 * Adds one lazy-list row per planned service, each row showing the service alongside an editable
 * comment. Comments are read as a Flow looked up by service id and written back through a callback
 * that carries the same id, so the caller decides where comments are stored. The preview connects
 * both directions to one AppealCommentsModel, which is given the sample list through
 * updateComments before any comment is read or set.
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
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.core.domain.models.services.appeal.IndividualPlanPlannedServiceDTO
import com.melrazo.services.domain.models.appeal.AppealCommentsModel
import kotlinx.coroutines.flow.Flow

@Composable
private fun AppealPlannedServicesViewPreview() {
    // STUBS
    val data = remember {
        listOf(
            IndividualPlanPlannedServiceDTO(
                id = "3c4853bf-12e7-4d1e-8ebc-39f0a2a4a25a",
                name = "Мое резюме",
                partOf = "Содействие гражданам в поиске подходящей работы",
                serviceInfoUrl = "https://www.google.com/",
                receiptDate = 1776674460000L,
                endPlan = 1776674460000L,
                formProviding = "Очно",
                czn = "Отдел \"Жулебино\"",
                comment = "",
                isRequired = "Да",
                commentAppeal = null,
            )
        )
    }
    // remember keeps one model across recompositions, so comments set through setServiceComment
    // stay visible.
    val appealCommentsModel = remember {
        AppealCommentsModel().apply {
            updateComments(data)
        }
    }

    // LAYOUT
    RTThemePreview(
        modifier = Modifier.fillMaxSize(),
    ) { modifier ->
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(16.dp),
        ) {
            appealPlannedServicesView(
                modifier = Modifier.fillMaxWidth(),
                plannedServices = data,
                getComment = { appealCommentsModel.getServiceComment(it) },
                onCommentChanged = { id, comment -> appealCommentsModel.setServiceComment(id, comment) },
            )
        }
    }
}

/**
 * Each row collects its comment Flow starting from null, so a row shows no comment until the flow
 * emits. An empty list adds no rows.
 */
internal fun LazyListScope.appealPlannedServicesView(
    modifier: Modifier,
    plannedServices: List<IndividualPlanPlannedServiceDTO>,
    getComment: (String) -> Flow<String?>,
    onCommentChanged: (id: String, comment: String?) -> Unit,
) {
    // The row's own callback only receives the new comment, so the service id is added here before
    // calling onCommentChanged.
    items(plannedServices) { item ->
        AppealPlannedServiceView(
            modifier = modifier,
            plannedService = item,
            comment = getComment(item.id).collectAsState(null).value,
            onCommentChanged = {
                onCommentChanged(item.id, it)
            },
        )
    }
}
