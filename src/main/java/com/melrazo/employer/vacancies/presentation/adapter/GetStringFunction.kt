/*
 * Exposes ResourcesRepo.getString as an (Int) -> String function, returning whatever string the
 * repository gives for that Int.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

internal class GetStringFunction(

    private val receiver: ResourcesRepo

) : Function1<Int, String> {

    override fun invoke(p1: Int): String {
        return receiver.getString(p1)
    }
}
