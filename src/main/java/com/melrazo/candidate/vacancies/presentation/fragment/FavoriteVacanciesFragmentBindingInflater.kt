/*
 * Wraps the generated binding's static inflate call in a function object, so code that expects a
 * three-argument inflater can receive it as a plain value.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.candidate.vacancies.databinding.FragmentFavoriteVacanciesBinding

internal object FavoriteVacanciesFragmentBindingInflater
    : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoriteVacanciesBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentFavoriteVacanciesBinding {
        // Arguments pass straight through, so attachToParent and a null parent behave exactly as
        // inflate defines.
        return FragmentFavoriteVacanciesBinding.inflate(inflater, parent, attachToParent)
    }
}
