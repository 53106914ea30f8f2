/*
 * Keeps a sample of IndividualPlanServicesItemView as a stored composable lambda, so the item can
 * be rendered with fixed sample values by passing only a Modifier.
 */
package com.melrazo.services.presentation.individual_plan_services

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.core.extension.toDate

@Suppress("ktlint:standard:class-naming")
internal object `ComposableSingletonsIndividualPlanServicesItemViewKt` {
  // Sample item filled with placeholder data.
  val sampleItemView: @Composable (Modifier) -> Unit = { modifier: Modifier ->
    IndividualPlanServicesItemView(
      modifier,
      "Назначен",
      RTStatusColor.Green,
      "Траектория адаптации на рынке труда",
      "Оказывается в рамках меры государственной поддержки Организация профессиональной ориентации граждан",
      "22.08.2024 12:00".toDate("dd.MM.yyyy HH:mm")?.time,
      "Отдел по Думиничскому району «ЦЗН Сухиничского и Думиничского районов»",
      "Тут будет комментарий",
      "Очно/Дистанционно",
      "26.08.2024 18:00".toDate("dd.MM.yyyy HH:mm")?.time,
      "Тут будет какой\u2011то текст",
      true
    )
  }
}
