/*
 * Wraps a Listener so that calling this zero-argument function runs
 * clickSocialPackageBenefitsButton on it, with nothing else done before or after.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems53(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    0, receiver, VacancyCreateAdapter.Listener::class.java, "clickSocialPackageBenefitsButton", "clickSocialPackageBenefitsButton()V", 0
), kotlin.jvm.functions.Function0<Any?> {

    /**
     * The receiver is held as a plain object by the base class, so it is cast back; the cast
     * cannot fail because only a Listener is accepted.
     */
    override fun invoke() {
        (this.receiver as VacancyCreateAdapter.Listener).clickSocialPackageBenefitsButton()
    }

}
