package com.melrazo.misc.presentation.information_pages.view

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.misc.domain.models.ProgramMobilityModel

// Regions view filled with a sample region and the test program instance.
internal val lambda551012830: @Composable (Modifier) -> Unit = { _ ->
    MobilityProgramRegionsView(
        modifier = Modifier
            .padding(
                top = 8
                    .dp
            )
            .padding(
                horizontal = 16
                    .dp
            )
            .padding(
                start = 40
                    .dp
            ),
        selectedRegion = TypeModel(
            key = "2800000000000",
            text = "Амурская область"
        ),
        model = ProgramMobilityModel
            .testInstance()
    )
}
