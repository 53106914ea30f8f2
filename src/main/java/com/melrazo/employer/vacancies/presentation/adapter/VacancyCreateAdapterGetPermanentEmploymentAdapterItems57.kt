/*
 * Binds a ResourcesRepo so that this one-argument function maps an integer resource id to a string
 * by calling getString on it.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems57(
    receiver: com.melrazo.core.domain.repo.ResourcesRepo
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, com.melrazo.core.domain.repo.ResourcesRepo::class.java, "getString", "getString(I)Ljava/lang/String;", 0
), kotlin.jvm.functions.Function1<Int, Any?> {

    override fun invoke(p: Int): String {
        // The string is returned exactly as the repository produces it, and an unknown id is
        // handled however getString handles it.
        return (this.receiver as com.melrazo.core.domain.repo.ResourcesRepo).getString(p)
    }

}
