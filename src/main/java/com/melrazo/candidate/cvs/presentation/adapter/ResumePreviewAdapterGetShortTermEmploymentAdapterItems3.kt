/*
 * Adapts a Listener into a () -> Unit callback for its personal-data edit button handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickPersonalDataEditButton.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems3(target: Any?) : FunctionReferenceImpl(
  0, target, ResumePreviewAdapter.Listener::class.java, "clickPersonalDataEditButton",
  "clickPersonalDataEditButton()V", 0,
), () -> Any? {

  /**
   * Casts the stored target on each call; a non-Listener target fails here, not at construction.
   */
  override fun invoke() {
    (receiver as ResumePreviewAdapter.Listener).clickPersonalDataEditButton()
  }
}
