/*
 * Adapts a Listener into a one-argument function that takes a VacancyShortJobPhotoModel and passes
 * it to clickTaskPhotoButton on that Listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.vacancy.VacancyShortJobPhotoModel

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems13(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "clickTaskPhotoButton", "clickTaskPhotoButton(Lcom/melrazo/core/domain/models/vacancy/VacancyShortJobPhotoModel;)V", 0
), kotlin.jvm.functions.Function1<com.melrazo.core.domain.models.vacancy.VacancyShortJobPhotoModel, Any?> {

    /**
     * Unlike the text forwarders, the parameter type is non-null, so a photo model must always be
     * supplied; it is handed over as the same reference, letting the Listener tell which photo was
     * chosen.
     */
    override fun invoke(p: VacancyShortJobPhotoModel) {
        (this.receiver as VacancyCreateAdapter.Listener).clickTaskPhotoButton(p)
    }

}
