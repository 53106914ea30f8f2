/*
 * Wraps a Listener as a zero-argument function that runs its clickTaskPhotoAddButton each time the
 * function is called.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems12(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    0, receiver, VacancyCreateAdapter.Listener::class.java, "clickTaskPhotoAddButton", "clickTaskPhotoAddButton()V", 0
), kotlin.jvm.functions.Function0<Any?> {

    /**
     * Nothing here limits how many photos can be added; each call simply forwards one request to
     * the Listener.
     */
    override fun invoke() {
        (this.receiver as VacancyCreateAdapter.Listener).clickTaskPhotoAddButton()
    }

}
