/*
 * Adapts a bound Listener into a Function0 that calls clickSkillAddButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems14(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickSkillAddButton",
  "clickSkillAddButton()V",
  0
), Function0<Any?> {
  /**
   * The receiver is cast per invocation, so the wrong type fails here.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).clickSkillAddButton()
  }
}
