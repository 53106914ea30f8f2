/*
 * Wraps a bound Listener as a Function0 that triggers clickSocialNetworksButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetPermanentEmploymentAdapterItems6(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickSocialNetworksButton",
  "clickSocialNetworksButton()V",
  0
), Function0<Any?> {
  /**
   * The name and signature strings given to the constructor identify this target method;
   * invocation itself just casts and calls.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).clickSocialNetworksButton()
  }
}
