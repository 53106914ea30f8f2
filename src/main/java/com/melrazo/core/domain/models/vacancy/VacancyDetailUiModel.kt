/*
 * Identifies which vacancy and company a detail screen shows, and whether a response is allowed.
 * It is built from a light vacancy or from an interview.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcelable
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class VacancyDetailUiModel(
    val vacancyId: String,
    val companyId: String,
    val canResponse: Boolean = true,
): Parcelable{

    /**
     * Both secondary constructors leave canResponse at its default of true.
     */
    constructor(vacancy: VacancyLightModel) : this(
        companyId = vacancy.companyId,
        vacancyId = vacancy.id,
    )

    constructor(interview: InterviewUiModel) : this(
        companyId = interview.companyId,
        vacancyId = interview.vacancyId,
    )
}
