/*
 * Implements the three-argument inflate function type by forwarding to the generated binding's
 * `inflate`, so this object can be passed wherever a `(LayoutInflater, ViewGroup?, Boolean)`
 * binding factory is expected.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.employer.vacancies.databinding.ItemCreateVacancyTaskInformationBinding

internal object CreateVacancyTaskInformationBindingInflater : (
    LayoutInflater, ViewGroup?, Boolean,
) -> ItemCreateVacancyTaskInformationBinding {

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemCreateVacancyTaskInformationBinding =
        ItemCreateVacancyTaskInformationBinding.inflate(inflater, parent, attachToParent)
}
