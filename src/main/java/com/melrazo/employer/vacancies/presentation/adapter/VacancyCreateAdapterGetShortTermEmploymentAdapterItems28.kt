/*
 * Adapts a listener into a SkillUiModel callback for clickSkillItemDeleteButton.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.skills.SkillUiModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems28(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "clickSkillItemDeleteButton", "clickSkillItemDeleteButton(Lcom/melrazo/core/domain/models/skills/SkillUiModel;)V", 0
    ), (SkillUiModel) -> Any? {
    /**
     * The skill argument is non-null and is passed on unchanged, so the listener receives the same
     * model object the caller supplied.
     */
    override fun invoke(p1: SkillUiModel) =
        (this.receiver as VacancyCreateAdapter.Listener).clickSkillItemDeleteButton(p1)
}
