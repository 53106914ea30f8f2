/*
 * Adapts setShortJobCategory into a (TypeModel) -> Unit callback; the non-null TypeModel the
 * caller passes is forwarded as is.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.TypeModel

internal class SetShortJobCategoryFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function1<TypeModel, Unit> {

    override fun invoke(p1: TypeModel) {
        return receiver.setShortJobCategory(p1)
    }
}
