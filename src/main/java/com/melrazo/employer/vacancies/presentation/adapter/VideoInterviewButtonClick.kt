/*
 * Forwards the CompanyScriptModel, which may be null, to listener.clickVideoInterviewButton
 * without checking it, so a null value reaches the listener as it is.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.company_script.CompanyScriptModel

internal class VideoInterviewButtonClick(private val listener: VacancyCreateAdapter.Listener) : (CompanyScriptModel?) -> Unit {

    override fun invoke(script: CompanyScriptModel?) {
        listener.clickVideoInterviewButton(script)
    }
}
