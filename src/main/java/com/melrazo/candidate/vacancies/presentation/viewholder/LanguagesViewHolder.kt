/*
 * Binds the languages section of the vacancy filter list: an add button plus a container filled
 * with one entry per selected language. Drawing the entries is handed to ContainerUtils. Both the
 * add button and the entries call the same onLanguageClick callback.
 */
package com.melrazo.candidate.vacancies.presentation.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.databinding.ItemVacancyFilterLanguagesBinding
import com.melrazo.candidate.vacancies.presentation.adapter.VacancyFilterAdapter
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.ContainerUtils

internal class LanguagesViewHolder private constructor(
    private val binding: ItemVacancyFilterLanguagesBinding,
    private val listener: VacancyFilterAdapter.InteractionListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Setup add button.
        with(binding.buttonAdd) {
            // Passes null instead of a model, which is how the shared callback tells the add
            // button apart from a tap on an existing entry.
            setOnSingleClickListener { listener.onLanguageClick(null) }
        }
    }

    fun bind(filterParams: VacancyFilterParams) {
        with(binding) {
            // Setup languages container.
            setupContainer(layoutLanguages, filterParams.languages, listener::onLanguageClick)
        }
    }

    private fun setupContainer(
        container: ViewGroup,
        models: List<LanguageLevelModel>,
        onItemClick: (LanguageLevelModel) -> Unit
    ) {
        ContainerUtils.setupLanguagesContainer(container, models, onItemClick)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: VacancyFilterAdapter.InteractionListener
        ) = LanguagesViewHolder(
            binding = parent.getBinding(ItemVacancyFilterLanguagesBinding::inflate),
            listener = listener
        )
    }
}
