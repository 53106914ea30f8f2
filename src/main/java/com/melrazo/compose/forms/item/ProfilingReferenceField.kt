/*
 * Renders a profiling step inside a form. It reads only the passed FJProfilingReferenceState and
 * picks one of two views: a confirmation block when a result exists, or a start button otherwise.
 * Pressing the button only invokes the caller's callback, so the view switches only when the
 * caller supplies a state whose hasProfilingResult has changed.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTTitleAndDescription
import com.melrazo.compose.forms.R
import com.melrazo.compose.forms.state.FJProfilingReferenceState

/**
 * Блок прохождения профилирования.
 * Показывает либо кнопку запуска, либо блок с подтверждением.
 *
 * @param state состояние поля
 * @param linkInteractionListener листенер ссылок
 * @param onOpenProfiling callback открытия экрана профилирования
 */
@Composable
fun ProfilingReferenceField(
    modifier: Modifier,
    state: FJProfilingReferenceState,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit,
) {
    // The caller's modifier goes to this outer Column. The inner children build their own
    // modifiers.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Exactly one branch is ever emitted, chosen each recomposition from hasProfilingResult
        // alone.
        if (state.hasProfilingResult) {
            // The title comes from state.label and the description from a string resource. The
            // link listener is used only in this branch.
            RTTitleAndDescription(
                modifier = Modifier.fillMaxWidth(),
                title = state.label,
                description = stringResource(R.string.services_profiling_passed_with_success),
                linkInteractionListener = linkInteractionListener,
            ) {
            }
        } else {
            // No local state changes here; the click is forwarded unchanged to onOpenProfiling.
            RTButtonMain(
                text = "Пройти профилирование",
                onClick = onOpenProfiling,
            )
        }
    }
}

/**
 * Builds the state with no profiling result.
 */
@Preview(showBackground = true, widthDp = 600, heightDp = 200)
@Composable
private fun ProfilingReferenceFieldPreview() {
    RTThemePreview(modifier = Modifier.fillMaxWidth()) {
        ProfilingReferenceField(
            modifier = Modifier.fillMaxWidth(),
            state = FJProfilingReferenceState(name = "name", label = "Label", readonly = false, required = false, visible = true, error = null, dataFieldName = null, profilingResult = null),
            linkInteractionListener = LinkInteractionListener {},
            onOpenProfiling = {},
        )
    }
}

/**
 * Gives a profiling result so the confirmation branch is rendered.
 */
@Preview(showBackground = true, widthDp = 600, heightDp = 280)
@Composable
private fun ProfilingReferenceFieldHasResultsPreview() {
    RTThemePreview(modifier = Modifier.fillMaxWidth()) {
        ProfilingReferenceField(
            modifier = Modifier.fillMaxWidth(),
            state = FJProfilingReferenceState(name = "name", label = "Label", readonly = false, required = false, visible = true, error = null, dataFieldName = null, profilingResult = emptyList()),
            linkInteractionListener = LinkInteractionListener {},
            onOpenProfiling = {},
        )
    }
}
