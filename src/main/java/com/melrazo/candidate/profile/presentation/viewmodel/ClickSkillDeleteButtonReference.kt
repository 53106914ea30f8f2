/*
 * Exposes clickSkillDeleteButton of a bound ProfilePreviewViewModel as a (SkillUiModel) -> Unit,
 * so whichever SkillUiModel a caller passes to invoke goes unchanged to that view model method.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.core.domain.models.skills.SkillUiModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickSkillDeleteButtonReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(1, obj, ProfilePreviewViewModel::class.java, "clickSkillDeleteButton", "clickSkillDeleteButton(Lcom/melrazo/core/domain/models/skills/SkillUiModel;)V", 0),
    (SkillUiModel) -> Any? {
    override fun invoke(p1: SkillUiModel) = (receiver as ProfilePreviewViewModel).clickSkillDeleteButton(p1)
}
