/*
 * Exposes a bound Listener's clickAdditionalInformationButton as a Function0 callback.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetPermanentEmploymentAdapterItems33(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickAdditionalInformationButton",
  "clickAdditionalInformationButton()V",
  0
), Function0<Any?> {
  /**
   * Each invocation casts the stored receiver, so building this with the wrong type only fails
   * once it is invoked.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).clickAdditionalInformationButton()
  }
}
