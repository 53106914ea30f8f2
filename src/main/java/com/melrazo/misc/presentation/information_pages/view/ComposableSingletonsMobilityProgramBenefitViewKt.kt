package com.melrazo.misc.presentation.information_pages.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melrazo.misc.R

// Column listing the five benefits of the mobility program.
internal val lambda963361010: @Composable (Modifier) -> Unit = { _ ->
    androidx
        .compose
        .foundation
        .layout
        .Column(
            modifier = androidx
                .compose
                .ui
                .Modifier,
            verticalArrangement = androidx
                .compose
                .foundation
                .layout
                .Arrangement
                .Top,
            horizontalAlignment = androidx
                .compose
                .ui
                .Alignment
                .Companion
                .Start,
            content = {
                MobilityProgramBenefitView(
                    modifier = Modifier.padding(
                        top = 16
                            .dp
                    ),
                    iconResId = R
                        .drawable
                        .ic_relocation,
                    text = "Компенсация переезда и обустройства на новом месте"
                )
                MobilityProgramBenefitView(
                    modifier = Modifier.padding(
                        top = 16
                            .dp
                    ),
                    iconResId = R
                        .drawable
                        .ic_payment_of_rent,
                    text = "Компенсация частичной опла" +
                        "ты аренды проживания и и" +
                        "потечного взноса"
                )
                MobilityProgramBenefitView(
                    modifier = Modifier.padding(
                        top = 16
                            .dp
                    ),
                    iconResId = R
                        .drawable
                        .ic_retraining,
                    text = "Компенсация оплаты п" +
                        "ереобучения"
                )
                MobilityProgramBenefitView(
                    modifier = Modifier.padding(
                        top = 16
                            .dp
                    ),
                    iconResId = R
                        .drawable
                        .ic_compensation,
                    text = "Единовременная денежная " +
                        "компенсация"
                )
                MobilityProgramBenefitView(
                    modifier = Modifier.padding(
                        vertical = 16
                            .dp
                    ),
                    iconResId = R
                        .drawable
                        .ic_benefits,
                    text = "Дополнительные преиму" +
                        "щества"
                )
            }
        )
}
