package com.melrazo.misc.presentation.information_pages.view

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// First rule of the mobility program with its description.
internal val lambda2008710422: @Composable (Modifier) -> Unit = { _ ->
    MobilityProgramRuleView(
        modifier = Modifier
            .padding(
                top = 16
                    .dp
            )
            .padding(
                horizontal = 16
                    .dp
            ),
        number = 1,
        title = "Ознакомиться с объявлением об от" +
            "боре на участие в Программе в "
            .plus("соответствии с выбранным регион" + "ом"),
        description = "Сроки подачи заявки об отборе в П" +
            "рограмме зависят от выбранного рег" +
            "иона:"
    )
}
