/*
 * Wraps a bound ResumePreviewAdapter.Listener as a Function0 that calls clickChangeImageButton on
 * every invoke. The receiver must be a Listener, or the cast fails at call time.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MinorCitizenClickChangeImageButtonReference(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "clickChangeImageButton",
        "clickChangeImageButton()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (receiver as ResumePreviewAdapter.Listener).clickChangeImageButton()
    }
}
