/*
 * Exposes a bound Listener's onBlacklistCompaniesClick as a no-argument callback.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems2(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "onBlacklistCompaniesClick",
  "onBlacklistCompaniesClick()V",
  0
), Function0<Any?> {
  /**
   * The stored receiver is cast on each call, so a receiver that is not a Listener throws here.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).onBlacklistCompaniesClick()
  }
}
