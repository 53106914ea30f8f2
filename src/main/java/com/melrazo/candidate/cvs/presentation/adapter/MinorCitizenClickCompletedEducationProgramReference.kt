/*
 * Wraps a bound ResumePreviewAdapter.Listener as a Function0 whose invoke calls
 * clickCompletedEducationProgram. The receiver must be a Listener, or the cast throws at call
 * time.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MinorCitizenClickCompletedEducationProgramReference(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "clickCompletedEducationProgram",
        "clickCompletedEducationProgram()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (receiver as ResumePreviewAdapter.Listener).clickCompletedEducationProgram()
    }
}
