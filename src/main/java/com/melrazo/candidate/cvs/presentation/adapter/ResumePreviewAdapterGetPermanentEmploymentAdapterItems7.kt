/*
 * Wraps a bound Listener as a Function0 that triggers clickMessengersButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetPermanentEmploymentAdapterItems7(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickMessengersButton",
  "clickMessengersButton()V",
  0
), Function0<Any?> {
  /**
   * A receiver that is not a Listener makes this cast throw when invoked.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).clickMessengersButton()
  }
}
