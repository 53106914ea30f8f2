/*
 * Fills a FeedbackItemView from a ModelState: a null state shows the empty-CV error text,
 * otherwise title and subtitle are copied over.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import com.melrazo.candidate.vacancies.presentation.viewmodel.ModelState
import com.melrazo.core.R
import com.melrazo.core.presentation.view.FeedbackItemView

fun FeedbackItemView.setState(state: ModelState?) {
    if (state == null) {
        setErrorText(context.getString(R.string.fragment_vacancy_response_cv_empty_error))
    } else {
        setTitle(state.title)
        setSubtitle(state.subtitle)
    }
}
