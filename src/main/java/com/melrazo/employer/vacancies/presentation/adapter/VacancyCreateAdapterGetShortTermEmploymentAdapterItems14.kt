/*
 * Binds a Listener so that calling this function with a VacancyShortJobPhotoModel asks it to
 * remove that photo through clickTaskPhotoRemoveButton.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.vacancy.VacancyShortJobPhotoModel

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems14(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "clickTaskPhotoRemoveButton", "clickTaskPhotoRemoveButton(Lcom/melrazo/core/domain/models/vacancy/VacancyShortJobPhotoModel;)V", 0
), kotlin.jvm.functions.Function1<com.melrazo.core.domain.models.vacancy.VacancyShortJobPhotoModel, Any?> {

    /**
     * The photo model is non-null and forwarded as the same reference, so the Listener can match
     * it against its stored photos; nothing here checks that the photo is still present.
     */
    override fun invoke(p: VacancyShortJobPhotoModel) {
        (this.receiver as VacancyCreateAdapter.Listener).clickTaskPhotoRemoveButton(p)
    }

}
