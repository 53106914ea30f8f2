/*
 * Provides a bound Listener's clickCreateContactsAddButton as a no-argument callback.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetPermanentEmploymentAdapterItems8(receiver: Any?) :
    FunctionReferenceImpl(
  0,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickCreateContactsAddButton",
  "clickCreateContactsAddButton()V",
  0
), Function0<Any?> {
  /**
   * The stored receiver is cast on every call before the method is reached.
   */
  public override operator fun invoke() {
    (this.receiver as ResumePreviewAdapter.Listener).clickCreateContactsAddButton()
  }
}
