/*
 * Wraps a bound ResumePreviewAdapter.Listener as a Function0 that forwards each invoke to
 * clickMessengersButton. The receiver must be a Listener, or the cast throws.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShortTermEmploymentClickMessengersButtonReference(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "clickMessengersButton",
        "clickMessengersButton()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (receiver as ResumePreviewAdapter.Listener).clickMessengersButton()
    }
}
