/*
 * Makes a bound Listener usable as a no-argument callback that forwards to clickSocialsButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetPermanentEmploymentAdapterItems31(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickSocialsButton",
  "clickSocialsButton()V",
  0
), Function0<Any?> {
  /**
   * The cast runs on each invocation, so a receiver that is not a Listener throws here rather than
   * at construction.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).clickSocialsButton()
  }
}
