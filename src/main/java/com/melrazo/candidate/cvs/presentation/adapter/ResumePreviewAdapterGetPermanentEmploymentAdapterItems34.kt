/*
 * Adapts a bound Listener into a no-argument callback that calls clickReadyButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetPermanentEmploymentAdapterItems34(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickReadyButton",
  "clickReadyButton()V",
  0
), Function0<Any?> {
  /**
   * The receiver is cast per call, and the call returns nothing.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).clickReadyButton()
  }
}
