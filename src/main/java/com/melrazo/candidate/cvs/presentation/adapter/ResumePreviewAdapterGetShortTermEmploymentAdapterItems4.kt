/*
 * Adapts a Listener into a () -> Unit callback for its change-image button handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickChangeImageButton.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems4(target: Any?) : FunctionReferenceImpl(
  0, target, ResumePreviewAdapter.Listener::class.java, "clickChangeImageButton",
  "clickChangeImageButton()V", 0,
), () -> Any? {

  /**
   * Every invocation reaches the handler again; repeated calls are not merged.
   */
  override fun invoke() {
    (receiver as ResumePreviewAdapter.Listener).clickChangeImageButton()
  }
}
