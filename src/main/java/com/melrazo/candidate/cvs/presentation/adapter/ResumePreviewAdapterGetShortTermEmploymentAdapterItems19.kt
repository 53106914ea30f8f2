/*
 * Adapts a Listener into a () -> Unit callback for its completed-education-program click handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickCompletedEducationProgram.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems19(target: Any?) : FunctionReferenceImpl(
  0, target, ResumePreviewAdapter.Listener::class.java, "clickCompletedEducationProgram",
  "clickCompletedEducationProgram()V", 0,
), () -> Any? {

  /**
   * The cast runs on each call, so the target's type is checked only when the callback fires.
   */
  override fun invoke() {
    (receiver as ResumePreviewAdapter.Listener).clickCompletedEducationProgram()
  }
}
