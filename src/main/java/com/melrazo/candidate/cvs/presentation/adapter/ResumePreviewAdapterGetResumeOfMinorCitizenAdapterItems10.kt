/*
 * Exposes a bound Listener's clickPreferredJobEditButton as a Function0 callback.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems10(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickPreferredJobEditButton",
  "clickPreferredJobEditButton()V",
  0
), Function0<Any?> {
  /**
   * The cast happens at call time, so a receiver of the wrong type fails only here.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).clickPreferredJobEditButton()
  }
}
