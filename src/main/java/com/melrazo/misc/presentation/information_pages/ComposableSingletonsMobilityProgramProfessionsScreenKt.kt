/*
 * Holds reusable composable lambdas for the mobility program professions screen: a preview filled
 * with three sample profession names, and a spacer for list items.
 */
package com.melrazo.misc.presentation.information_pages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val OperatorLinesScreenPreview: @Composable (Modifier) -> Unit = { modifier ->
    MobilityProgramProfessionsScreen(
        modifier = modifier,
        professions = listOf(
            "Оператор линий по отделке деталей и изделий мебели и деревообработки",
            "Аппаратчик производства сухих молочных продуктов",
            "Обработчик поверхностных пороков металла",
        )
    )
}

/**
 * This is a full-width spacer with no height of its own, so its 2 dp top padding becomes a 2 dp
 * gap between lazy-list items.
 */
internal val SpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.fillMaxWidth().padding(
        start = 0.dp, top = 2.dp, end = 0.dp, bottom = 0.dp)
    )
}
