/*
 * Adapts clickVideoInterviewButton into a (CompanyScriptModel) -> Unit callback; the caller must
 * supply a non-null model, which is forwarded as is.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.company_script.CompanyScriptModel

internal class ClickVideoInterviewButtonFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function1<CompanyScriptModel, Unit> {

    override fun invoke(p1: CompanyScriptModel) {
        return receiver.clickVideoInterviewButton(p1)
    }
}
