/*
 * Wraps a bound Listener as a no-argument callback for clickHardSkillHideNotificationButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems12(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickHardSkillHideNotificationButton",
  "clickHardSkillHideNotificationButton()V",
  0
), Function0<Any?> {
  /**
   * The receiver is cast on each call, and a non-Listener receiver throws at this point.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).clickHardSkillHideNotificationButton()
  }
}
