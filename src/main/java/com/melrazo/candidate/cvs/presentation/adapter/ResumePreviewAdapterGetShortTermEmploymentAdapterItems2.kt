/*
 * Adapts a Listener into a plain () -> Unit callback that fires its blacklist-companies handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::onBlacklistCompaniesClick.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems2(target: Any?) : FunctionReferenceImpl(
  0, target, ResumePreviewAdapter.Listener::class.java, "onBlacklistCompaniesClick",
  "onBlacklistCompaniesClick()V", 0,
), () -> Any? {

  /**
   * Casts the stored target on every call, so a non-Listener target fails here, not at
   * construction.
   */
  override fun invoke() {
    (receiver as ResumePreviewAdapter.Listener).onBlacklistCompaniesClick()
  }
}
