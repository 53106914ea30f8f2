/*
 * Adapts ResumeCreateAdapter.Listener to a (SkillUiModel) -> Unit function, forwarding each skill
 * model unchanged to clickSkillItemDeleteButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.skills.SkillUiModel

private class SkillItemDeleteClick35(private val listener: ResumeCreateAdapter.Listener) : (SkillUiModel) -> Unit {
    override fun invoke(model: SkillUiModel) = listener.clickSkillItemDeleteButton(model)
}
