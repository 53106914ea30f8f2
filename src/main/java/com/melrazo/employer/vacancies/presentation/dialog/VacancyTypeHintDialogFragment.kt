/*
 * Shows a fixed hint dialog by giving the shared binding dialog base its binding inflater, a
 * toolbar title from string resources, the toolbar view id and a back icon. It is created directly
 * through getInstance or opened through the navigation manager by an action id, with no arguments.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancyTypeHintBinding

class VacancyTypeHintDialogFragment : BaseBindingDialogFragment<DialogFragmentVacancyTypeHintBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancyTypeHintBinding
        get() = DialogFragmentVacancyTypeHintBinding::inflate
    /**
     * Resolved through getString on each read, so it only works while the fragment is attached to
     * a context.
     */
    override val title: String
        get() = getString(R.string.dialog_fragment_vacancy_type_hint_title)
    override val toolbarResId: Int
        get() = R.id.toolbar
    override val navigationIconResId: Int
        get() = com.melrazo.core.R.drawable.ic_toolbar_back

    companion object {
        fun getInstance(): VacancyTypeHintDialogFragment {
            return VacancyTypeHintDialogFragment()
        }

        fun show(navigationManager: NavigationManager) {
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowVacancyTypeHintDialog
                )
            }
        }
    }
}
