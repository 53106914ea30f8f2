/*
 * Adds form action buttons to a lazy list, optionally preceded by an error message, and previews
 * that layout. The extension emits nothing when the action list is null or empty; otherwise it
 * emits one or two items, with the error text first so it sits above the buttons. The preview
 * shows three copies of one sample action in the preview theme, along with a sample error.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTextError
import com.melrazo.compose.forms.api.FJResponseResultError
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.action.FJTargetAction
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod
import com.melrazo.compose.forms.ui.FromActions

@Preview(group = "actionButtons")
@Composable
private fun ActionButtonsPreview() {
    // remember keeps the sample action and list stable across recompositions of the preview.
    val action = remember {
        FJAction(null, "Code", "Button name", false, null, "", FJUrlMethod.POST, FJTargetAction.OPEN, null, null)
    }
    val actions = remember {
        listOf(
            action.copy(name = "Action 111111111 111111111"),
            action.copy(name = "Action 2"),
            action.copy(name = "Action 3")
        )
    }
    RTThemePreview(title = "actionButtons") {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            actionButtons(
                Modifier.fillMaxWidth(),
                actions = actions,
                onClick = {},
                FJResponseResultError("24", "There are some errors in document", emptyList())
            ) {}
        }
    }
}

fun LazyListScope.actionButtons(
    modifier: Modifier,
    actions: List<FJAction>?,
    onClick: (action: FJAction) -> Unit,
    error: FJResponseResultError?,
    linkInteractionListener: LinkInteractionListener
) {
    // An error is never shown without actions, since both items sit inside this check.
    if (!actions.isNullOrEmpty()) {
        // The message is checked on its own, so an error whose message is null adds no item.
        if (error != null && error.message != null) {
            item {
                RTTextError(
                    modifier = modifier,
                    text = error.message,
                    linkInteractionListener = linkInteractionListener
                )
            }
        }
        item {
            // All buttons form one lazy item rather than one item each.
            FromActions(modifier, actions, onClick)
        }
    }
}
