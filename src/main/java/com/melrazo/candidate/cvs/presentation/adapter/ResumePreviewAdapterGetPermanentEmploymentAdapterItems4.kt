/*
 * Adapts a bound Listener into a no-argument callback that calls clickChangeImageButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetPermanentEmploymentAdapterItems4(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickChangeImageButton",
  "clickChangeImageButton()V",
  0
), Function0<Any?> {
  /**
   * The receiver is cast each time, so a non-Listener receiver throws here.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).clickChangeImageButton()
  }
}
