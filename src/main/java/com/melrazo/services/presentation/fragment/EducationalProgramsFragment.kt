/*
 * Shows the educational programs screen: it inflates its view binding, titles the toolbar and lets
 * the view model supply the list adapter and handle filter taps. Two streams observed from the
 * view model drive the UI: one sets progress, list and empty-view visibility, the other picks the
 * filter icon.
 */
package com.melrazo.services.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.services.R
import com.melrazo.services.databinding.FragmentEducationalProgramsBinding
import com.melrazo.services.presentation.viewmodel.EducationalProgramsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Фрагмент для страницы "Образовательные услуги"
 * @see R.layout.fragment_educational_programs
 */
class EducationalProgramsFragment :
    BaseBindingFragment<FragmentEducationalProgramsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEducationalProgramsBinding
        get() = FragmentEducationalProgramsBinding::inflate

    /**
     * [ViewModel] для [EducationalProgramsFragment]
     */
    private val viewModel: EducationalProgramsViewModel by viewModel()

    override fun onBindingReady(binding: FragmentEducationalProgramsBinding) = with(binding) {
        setupToolbar(toolbar.root, getString(R.string.fragment_educational_programs_title))
        // The adapter belongs to the view model, so this fragment never builds or fills list items
        // itself.
        recycler.adapter = viewModel.adapter
        binding.buttonFilter.setOnSingleClickListener(viewModel::clickFilterButton)
        // Each state sets all three visibilities together, so the screen always matches the latest
        // state.
        observe(viewModel.state) { state ->
            progress.isVisible = state.isProgressVisible
            recycler.isVisible = state.isListVisible
            empty.isVisible = state.isEmptyVisible
        }

        // A true value shows the plain filter icon, and false shows the variant marking an active
        // filter.
        observe(viewModel.isFilterEmpty) { isEmpty ->
            binding.buttonFilter.setImageResource(
                if (isEmpty) com.melrazo.core.R.drawable.ic_toolbar_filter
                else com.melrazo.core.R.drawable.ic_toolbar_filter_not_empty
            )
        }
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment is created without an arguments bundle.
         */
        fun getInstance() = EducationalProgramsFragment()
    }
}
