/*
 * Wraps an optional VacancyLightModel as a spinner item, titled by its name or blank.
 */
package com.melrazo.messages.domain.models

import com.melrazo.core.domain.models.SpinnerItem
import com.melrazo.core.domain.models.vacancy.VacancyLightModel

data class VacancySpinnerItem(
    override val model: VacancyLightModel? = null,
    val title: String = model?.name ?: ""
) : SpinnerItem<VacancyLightModel>
