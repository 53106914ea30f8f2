/*
 * Builds navigation targets for dialogs in the vacancies flow, pairing an action id with the
 * argument bundle the dialog fragment reads.
 */
package com.melrazo.employer.vacancies.presentation.navigation

import com.melrazo.core.R
import com.melrazo.core.domain.models.company.ManagerModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.employer.vacancies.presentation.dialog.VacancyManagersMultiSelectDialogFragment

object DialogScreens {

    /**
     * Packs the given managers into arguments through the dialog's own bundle helper.
     */
    fun vacancyManagersMultiSelect(selectedItems: List<ManagerModel>): FragmentScreen {
        return FragmentScreen(
            actionId = R.id.actionShowVacancyManagersMultiSelectDialog,
            arguments = VacancyManagersMultiSelectDialogFragment.getArgumentsBundle(selectedItems)
        )
    }

}
