/*
 * Turns a ResumeCreateAdapter.Listener into a one-argument callback that reports, through
 * clickSkillItemDeleteButton, which SkillUiModel's delete button was pressed.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.skills.SkillUiModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickSkillItemDeleteButtonRef35(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickSkillItemDeleteButton",
        "clickSkillItemDeleteButton(Lcom/melrazo/core/domain/models/skills/SkillUiModel;)V",
        0
    ), Function1<SkillUiModel, Any?> {
    /**
     * The skill model parameter is non-nullable, so every caller must supply the item being
     * deleted.
     */
    override fun invoke(p: SkillUiModel) {
        (this.receiver as ResumeCreateAdapter.Listener).clickSkillItemDeleteButton(p)
    }
}
