/*
 * Builds a one-argument callback that forwards a SkillUiModel to the bound Listener's
 * clickSkillItemDeleteButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.skills.SkillUiModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems13(receiver: Any?) :
    FunctionReferenceImpl(
  1,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickSkillItemDeleteButton",
  "clickSkillItemDeleteButton(Lcom/melrazo/core/domain/models/skills/SkillUiModel;)V",
  0
), Function1<SkillUiModel, Any?> {
  /**
   * The parameter is non-nullable, so callers must supply the skill to delete; the cast to
   * Listener runs on every call.
   */
  public override operator fun invoke(
    p0: SkillUiModel,
  ) {
    (this.receiver as ResumePreviewAdapter.Listener).clickSkillItemDeleteButton(p0)
  }
}
