/*
 * Filter screen for negotiations that writes the user's choice of active or archival items and a
 * vacancy into a view model scoped to the activity, then mirrors that model's state back into the
 * radio buttons and spinner. Reset and Done only forward to the view model, which applies them.
 */
package com.melrazo.messages.presentation.fragment

import com.melrazo.core.R
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.messages.databinding.FragmentNegotiationsFilterBinding
import com.melrazo.messages.presentation.viewmodel.NegotiationsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NegotiationsFilterFragment : BaseBindingFragment<FragmentNegotiationsFilterBinding>() {

    companion object {
        /**
         * Each access builds a new fragment rather than reusing one.
         */
        val instance
            get() = NegotiationsFilterFragment()
    }

    /**
     * Scoped to the activity, so the filter state is shared with the screens that show the
     * filtered negotiations.
     */
    private val viewModel by activityViewModel<NegotiationsViewModel>()
    private val allVacancies by lazyUnsynchronized { getString(R.string.all_vacancies) }

    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentNegotiationsFilterBinding = FragmentNegotiationsFilterBinding::inflate

    override fun onBindingReady(binding: FragmentNegotiationsFilterBinding) = with(binding) {
        // setup toolbar
        toolbar.root.setupToolbar(getString(R.string.filter))
        // setup listeners
        radioButtonActive.setOnSingleClickListener { viewModel.setFilterActive(true) }
        radioButtonArchival.setOnSingleClickListener { viewModel.setFilterActive(false) }
        buttonReset.setOnSingleClickListener(viewModel::clickFilterResetButton)
        buttonDone.setOnSingleClickListener(viewModel::clickFilterDoneButton)
        // setup observers
        viewModel.run {
            // Both buttons are set from the model, so a reset or a restored state updates the
            // checks.
            observe(selectedType) { isActive ->
                radioButtonActive.isChecked = isActive
                radioButtonArchival.isChecked = !isActive
            }
            observe(vacancies) {
                // The spinner is set up again on every vacancies emission; the name lambda also
                // accepts a null item.
                spinnerVacancies.setup(it, viewModel.getSelectedVacancy(), allVacancies, { v -> v?.name }, viewModel::setVacancyItem)
            }
        }
    }
}
