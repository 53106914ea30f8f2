/*
 * Actions of the resume preferred job dialog besides the shared dialog actions: the median salary
 * found for the entered position and region, which the dialog draws in its salary info block.
 */
package com.melrazo.core.presentation.viewmodel.base

import com.melrazo.core.domain.models.cv.CvPositionUiModel
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel

interface ResumePreferredJobAction : BaseDialogAction<CvPositionUiModel> {
    data class DrawMedianSalaryInfo(val salary: MedianSalaryUiModel?) : ResumePreferredJobAction
}
