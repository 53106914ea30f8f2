/*
 * Renders one profile group of an appeal as a column with a title, optional request and
 * labor-sphere text blocks, and a comment area. The public overload takes the DTO and passes its
 * text fields to a private layout function, which the preview also uses. The caller owns the
 * comment value and receives every change through onCommentChanged. A null comment means no
 * comment has been started. When the comment changes from null to a string, the add-comment
 * control is replaced by a text field that gets focus.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.view.RTOutlinedTextField
import com.melrazo.core.domain.models.services.appeal.IndividualPlanProfileGroupDTO

/**
 * Built once when the file loads and shared by every instance instead of being copied on each
 * recomposition.
 */
private val titleStyle = textStyle14sp600w.copy(color = RTColors.black)

@Composable
fun AppealProfileGroupView(
    modifier: Modifier,
    profileGroup: IndividualPlanProfileGroupDTO,
    comment: String?,
    onCommentChanged: (String) -> Unit,
) {
    // Only pulls the three text fields out of the DTO; all layout decisions happen in the private
    // overload.
    AppealProfileGroupView(
        modifier = modifier,
        clientGroupsText = profileGroup.clientGroupsText,
        clientRequestsText = profileGroup.clientRequestsText,
        eventsInLaborSphereText = profileGroup.eventsInLaborSphereText,
        comment = comment,
        onCommentChanged = onCommentChanged,
    )
}

@Composable
private fun AppealProfileGroupView(
    modifier: Modifier,
    clientGroupsText: String?,
    clientRequestsText: String?,
    eventsInLaborSphereText: String?,
    comment: String?,
    onCommentChanged: (String) -> Unit,
) {
    // Remembered so that the field's focusRequester modifier and the effect below refer to the
    // same instance across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Focus the comment field as soon as it appears
    LaunchedEffect(key1 = comment == null) {
        // The effect key changes only when the comment switches between null and non-null, not on
        // every keystroke. The guard is needed because the effect also runs on first composition
        // and on the switch back to null, when no field is attached.
        if (comment != null) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            text = clientGroupsText.orEmpty().ifBlank { "Профильная группа" },
            style = titleStyle
        )
        // Blank or missing sections are left out entirely rather than shown with an empty body.
        if (!clientRequestsText.isNullOrBlank()) {
            AppealTextBlock(title = "Клиентский запрос:", text = clientRequestsText)
        }
        if (!eventsInLaborSphereText.isNullOrBlank()) {
            AppealTextBlock(title = "События в трудовой сфере:", text = eventsInLaborSphereText)
        }
        // Clicking emits "", which makes the comment non-null, so the text field appears and the
        // effect above focuses it. An empty string still keeps the field visible.
        if (comment == null) {
            AppealAddCommentView(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onCommentChanged("") }
            )
        } else {
            RTOutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                text = comment,
                onTextChange = onCommentChanged,
                placeholder = "Введите текст",
                false
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun AppealProfileGroupViewPreview() {
    // The comment starts as null, so the preview first shows the add-comment control and switches
    // to the field after a click.
    val text = remember { mutableStateOf<String?>(null) }
    RTThemePreview(modifier = Modifier.fillMaxWidth()) { modifier ->
        AppealProfileGroupView(
            modifier = modifier,
            clientGroupsText = "",
            clientRequestsText = "Запрос на решения, связанные с выбором и получением первой профессии КЗ-B-I_14 Потребность в «прокачке» полученных во время обучения знаний, умений, навыков, потребность в прохождении производственной/преддипломной практики",
            eventsInLaborSphereText = "С-IY-15 Получение профессионального образования С-IY-16 Прохождение практики (производственной, преддипломной)",
            comment = text.value,
            onCommentChanged = { text.value = it }
        )
    }
}
