/*
 * Lists the one-off UI actions of the company tests screen as a sealed set, so a when over them
 * can be exhaustive.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.company_tests.CompanyTestModel

sealed interface CompanyTestsAction {

    data class ShowConfirmDeleteCompanyTestBottomSheet(
        val companyTest: CompanyTestModel
    ) : CompanyTestsAction

    data class ShowInternetUnavailable(
        val isInternetAvailable: Boolean
    ) : CompanyTestsAction

    /**
     * The edit and delete handlers travel inside the action, so the sheet can call them directly.
     */
    data class ShowOptionsBottomSheet(
        val companyTest: CompanyTestModel,
        val onEditButtonClick: (CompanyTestModel) -> Unit,
        val onDeleteButtonClick: (CompanyTestModel) -> Unit
    ) : CompanyTestsAction
}
