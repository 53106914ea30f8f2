/*
 * Calls listener.clickLanguageItem with the LanguageLevelModel it receives, so every invocation
 * reports that item to the same listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.cv.LanguageLevelModel

internal class LanguageItemClick(private val listener: VacancyCreateAdapter.Listener) : (LanguageLevelModel) -> Unit {

    override fun invoke(language: LanguageLevelModel) {
        listener.clickLanguageItem(language)
    }
}
