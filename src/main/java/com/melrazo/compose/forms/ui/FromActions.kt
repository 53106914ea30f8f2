/*
 * Renders form actions as one horizontal row of equal-width main buttons, each handing its own
 * action to a shared click callback. FromActions lays out the row and passes each entry to
 * FromAction, which builds the button and a remembered lambda that binds that action to the
 * callback. The previews build one sample action and copy it under different names.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.action.FJTargetAction
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod

@Composable
fun FromActions(modifier: Modifier, actions: Iterable<FJAction>, onClick: ( FJAction ) -> Unit) {
    // A height of IntrinsicSize.Max, together with fillMaxHeight on each child, makes every button
    // as tall as the tallest one, for example when one label wraps onto two lines.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each button gets weight 1f, so three actions share the width left after the two 8dp gaps
        // in equal thirds. An empty iterable gives an empty row.
        for (action in actions) {
            FromAction(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                action = action,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun FromActionsPreview() {
    val action = remember( ) {
        FJAction(
            null,
            "Code",
            "Button name",
            false,
            null,
            "",
            FJUrlMethod.POST,
            FJTargetAction.OPEN,
            null,
            null
        )
    }
    RTThemePreview(title = "FromActions") {
        FromActions(
            modifier = Modifier.fillMaxWidth(),
            actions = listOf(
                action.copy( name = "Action 1" ),
                action.copy( name = "Action 2" ),
                action.copy( name = "Action 3" ),
            ),
            onClick = { },
        )
    }
}

@Composable
fun FromAction(modifier: Modifier, action: FJAction, onClick: ( FJAction ) -> Unit) {
    val name = action.name
    // The remember is keyed on both action and onClick, so the lambda is rebuilt whenever either
    // one changes. Otherwise the same instance is passed on every recomposition.
    val localOnClick = remember( action, onClick ) { { onClick( action ) } }
    RTButtonMain(
        modifier = modifier,
        text = name,
        onClick = localOnClick,
    )
}

@Composable
private fun FromActionPreview() {
    // With no keys, remember keeps a single sample action for as long as the preview stays in
    // composition.
    val action = remember( ) {
        FJAction(
            null,
            "Code",
            "Button name",
            false,
            null,
            "",
            FJUrlMethod.POST,
            FJTargetAction.OPEN,
            null,
            null
        )
    }
    RTThemePreview(title = "FromAction") {
        FromAction(
            modifier = Modifier.fillMaxWidth(),
            action = action,
            onClick = { },
        )
    }
}
