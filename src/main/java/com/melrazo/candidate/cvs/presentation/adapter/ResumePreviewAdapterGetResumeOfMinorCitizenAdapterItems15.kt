/*
 * Adapts a bound Listener into a Function0 that calls clickTestsButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems15(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickTestsButton",
  "clickTestsButton()V",
  0
), Function0<Any?> {
  /**
   * The cast runs at call time rather than when the object is constructed.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).clickTestsButton()
  }
}
