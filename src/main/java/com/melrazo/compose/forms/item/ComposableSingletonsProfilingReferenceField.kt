/*
 * Supplies composables that render ProfilingReferenceField from a hand-built
 * FJProfilingReferenceState with link callbacks that do nothing. The two rendering lambdas take a
 * Modifier parameter instead of a ColumnScope receiver and pass it straight through. Their states
 * are identical except for items.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.forms.json.entity.FJProfilingResultItem
import com.melrazo.compose.forms.state.FJProfilingReferenceState

internal val ProfilingReferenceFieldPreviewTitle: @Composable ColumnScope.() -> Unit = {
}

/**
 * Both field and items are null, so ProfilingReferenceField gets a state with no result items.
 * isDirty is true while isTouched is false.
 */
internal val ProfilingReferenceFieldPreviewEmpty: @Composable (modifier: Modifier) -> Unit = { modifier ->
    ProfilingReferenceField(
        modifier = modifier,
        state = FJProfilingReferenceState(
            name = "name",
            label = "label",
            readonly = false,
            required = false,
            visible = true,
            error = null,
            null,
            profilingResult = null
        ),
        linkInteractionListener = remember { LinkInteractionListener { } },
        onOpenProfiling = remember { { } }
    )
}

/**
 * items holds exactly one FJProfilingResultItem with id 0, carrying one Answer that also has id 0.
 * This makes ProfilingReferenceField render its item list with a single question and a single
 * answer.
 */
internal val ProfilingReferenceFieldPreviewFilled: @Composable (modifier: Modifier) -> Unit = { modifier ->
    ProfilingReferenceField(
        modifier = modifier,
        state = FJProfilingReferenceState(
            name = "name",
            label = "label",
            readonly = false,
            required = false,
            visible = true,
            error = null,
            null,
            profilingResult = listOf(
                FJProfilingResultItem(
                    id = 0,
                    question = "Укажите цель Вашего обращения в ЦЗН",
                    answers = listOf(
                        FJProfilingResultItem.Answer(
                            id = 0,
                            text = "Хочу трудоустроиться, мне нужна работа"
                        )
                    )
                )
            )
        ),
        linkInteractionListener = remember { LinkInteractionListener { } },
        onOpenProfiling = remember { { } }
    )
}
