/*
 * Logs a resume-visibility analytics event: CV models map their visibility to a visible or
 * invisible success event, while vacancies and other models log nothing.
 */
package com.melrazo.core.extension

import com.melrazo.core.data.network.Analytics
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.base.BaseModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.VacancyModel

fun Analytics.logEventModelVisibility(model: BaseModel) {
    when (model) {
        is VacancyModel -> {
            // Nothing is logged for vacancies
        }
        is CvModel -> {
            // This `when` is used as an expression, so it must cover every VisibilityType, and
            // adding a value fails compilation here.
            when (model.visibility) {
                VisibilityType.VISIBLE_TO_ALL -> Analytics.Event.MA_SUCCESS_ACTION_VISIBLE_RESUME
                VisibilityType.HIDDEN -> Analytics.Event.MA_SUCCESS_ACTION_INVISIBLE_RESUME
            }.let { logEvent(it) }
        }
    }
}
