/*
 * Adapts a Listener into a () -> Unit callback for its social-networks button handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickSocialNetworksButton.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems9(target: Any?) : FunctionReferenceImpl(
  0, target, ResumePreviewAdapter.Listener::class.java, "clickSocialNetworksButton",
  "clickSocialNetworksButton()V", 0,
), () -> Any? {

  /**
   * The Listener is cast on each call, so a wrong target fails only when the callback is invoked.
   */
  override fun invoke() {
    (receiver as ResumePreviewAdapter.Listener).clickSocialNetworksButton()
  }
}
