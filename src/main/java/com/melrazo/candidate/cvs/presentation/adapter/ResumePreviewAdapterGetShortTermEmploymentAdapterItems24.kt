/*
 * Adapts a Listener into a () -> Unit callback for its additional-information button handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickAdditionalInformationButton.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems24(target: Any?) : FunctionReferenceImpl(
  0, target, ResumePreviewAdapter.Listener::class.java, "clickAdditionalInformationButton",
  "clickAdditionalInformationButton()V", 0,
), () -> Any? {

  /**
   * The zero arity given to FunctionReferenceImpl matches this parameterless invoke.
   */
  override fun invoke() {
    (receiver as ResumePreviewAdapter.Listener).clickAdditionalInformationButton()
  }
}
