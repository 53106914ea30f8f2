/*
 * Wraps the listener as a callback that takes a non-null skill model and forwards it to
 * clickSkillItemDeleteButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.skills.SkillUiModel

internal class SkillItemDeleteClick(private val listener: ResumePreviewAdapter.Listener) : (SkillUiModel) -> Unit {

    override fun invoke(skill: SkillUiModel) {
        listener.clickSkillItemDeleteButton(skill)
    }
}
