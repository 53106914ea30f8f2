/*
 * Adapts a Listener into a () -> Unit callback for its other-documents button handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickOtherDocumentsButton.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems21(target: Any?) : FunctionReferenceImpl(
  0, target, ResumePreviewAdapter.Listener::class.java, "clickOtherDocumentsButton",
  "clickOtherDocumentsButton()V", 0,
), () -> Any? {

  /**
   * Each call reads the target held since construction, so the callback keeps that Listener
   * referenced.
   */
  override fun invoke() {
    (receiver as ResumePreviewAdapter.Listener).clickOtherDocumentsButton()
  }
}
