/*
 * Actions of the vacancy details dialog besides the shared dialog actions: the median salary
 * found for the entered position and region, which the dialog draws in its salary info block.
 */
package com.melrazo.core.presentation.viewmodel.base

import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailsModel

interface VacancyDetailsAction : BaseDialogAction<VacancyDetailsModel> {
    data class DrawMedianSalaryInfo(val salary: MedianSalaryUiModel?) : VacancyDetailsAction
}
