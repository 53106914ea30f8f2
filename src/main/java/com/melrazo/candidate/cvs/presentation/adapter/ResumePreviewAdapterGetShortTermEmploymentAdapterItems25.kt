/*
 * Adapts a Listener into a () -> Unit callback for its ready button handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickReadyButton.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems25(target: Any?) : FunctionReferenceImpl(
  0, target, ResumePreviewAdapter.Listener::class.java, "clickReadyButton",
  "clickReadyButton()V", 0,
), () -> Any? {

  /**
   * The cast and the call run on each invocation, and no result is returned.
   */
  override fun invoke() {
    (receiver as ResumePreviewAdapter.Listener).clickReadyButton()
  }
}
