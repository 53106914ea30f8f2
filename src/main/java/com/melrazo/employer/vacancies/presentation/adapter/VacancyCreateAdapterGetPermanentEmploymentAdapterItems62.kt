/*
 * Turns a Listener into a one-argument function taking a Boolean and passing it on to
 * clickContactsVisibilitySwitch on that Listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems62(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "clickContactsVisibilitySwitch", "clickContactsVisibilitySwitch(Z)V", 0
), kotlin.jvm.functions.Function1<Boolean, Any?> {

    /**
     * The flag is forwarded as given, so true and false both reach the Listener, and repeated
     * identical values are not filtered out.
     */
    override fun invoke(b: Boolean) {
        (this.receiver as VacancyCreateAdapter.Listener).clickContactsVisibilitySwitch(b)
    }

}
