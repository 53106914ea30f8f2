/*
 * Turns a listener into a callback taking a nullable LanguageLevelModel.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.cv.LanguageLevelModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems36(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "clickLanguageItem", "clickLanguageItem(Lcom/melrazo/core/domain/models/cv/LanguageLevelModel;)V", 0
    ),
    (LanguageLevelModel?) -> Any? {
    /**
     * The model, or null, goes straight to clickLanguageItem on the bound receiver; nothing is
     * stored, so every invoke is independent of earlier ones.
     */
    override fun invoke(p1: LanguageLevelModel?) =
        (this.receiver as VacancyCreateAdapter.Listener).clickLanguageItem(p1)
}
