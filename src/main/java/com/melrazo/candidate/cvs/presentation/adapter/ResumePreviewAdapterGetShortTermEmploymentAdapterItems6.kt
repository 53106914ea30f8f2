/*
 * Adapts a Listener into a () -> Unit callback for its services-provided button handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickServicesProvidedButton.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems6(target: Any?) : FunctionReferenceImpl(
  0, target, ResumePreviewAdapter.Listener::class.java, "clickServicesProvidedButton",
  "clickServicesProvidedButton()V", 0,
), () -> Any? {

  /**
   * The cast is checked on each call, so a target that is not a Listener throws here.
   */
  override fun invoke() {
    (receiver as ResumePreviewAdapter.Listener).clickServicesProvidedButton()
  }
}
