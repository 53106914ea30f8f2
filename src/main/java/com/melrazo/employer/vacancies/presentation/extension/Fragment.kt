/*
 * Gives any Fragment one-call entry points to the company test bottom sheets by passing the
 * fragment itself as host, along with the caller's callbacks. The options sheet hands the model
 * back to each callback, while the delete sheet's callback takes no arguments.
 */
package com.melrazo.employer.vacancies.presentation.extension

import androidx.fragment.app.Fragment
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.employer.vacancies.presentation.bottom_sheet.CompanyTestOptionsBottomSheet
import com.melrazo.employer.vacancies.presentation.bottom_sheet.DeleteCompanyTestBottomSheet

fun Fragment.showCompanyTestOptionsBottomSheet(
    model: CompanyTestModel,
    onEditButtonClick: (model: CompanyTestModel) -> Unit,
    onArchiveButtonClick: (model: CompanyTestModel) -> Unit,
    onRestoreButtonClick: (model: CompanyTestModel) -> Unit,
    onDeleteButtonClick: (model: CompanyTestModel) -> Unit,
) {
    CompanyTestOptionsBottomSheet.show(this, model, onEditButtonClick, onArchiveButtonClick, onRestoreButtonClick, onDeleteButtonClick)
}

/**
 * questionIndex defaults to -1, the whole-test value, so callers omit it when deleting the entire
 * test.
 */
fun Fragment.showDeleteCompanyTestBottomSheet(
    questionIndex: Int = -1,
    onDeleteButtonClick: () -> Unit,
) {
    DeleteCompanyTestBottomSheet.show(this, questionIndex, onDeleteButtonClick)
}
