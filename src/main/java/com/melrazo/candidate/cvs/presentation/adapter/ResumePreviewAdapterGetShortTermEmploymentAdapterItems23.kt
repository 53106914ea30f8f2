/*
 * Adapts a Listener into a () -> Unit callback for its socials button handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickSocialsButton.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems23(target: Any?) : FunctionReferenceImpl(
  0, target, ResumePreviewAdapter.Listener::class.java, "clickSocialsButton",
  "clickSocialsButton()V", 0,
), () -> Any? {

  /**
   * A target of another type throws ClassCastException at this cast.
   */
  override fun invoke() {
    (receiver as ResumePreviewAdapter.Listener).clickSocialsButton()
  }
}
