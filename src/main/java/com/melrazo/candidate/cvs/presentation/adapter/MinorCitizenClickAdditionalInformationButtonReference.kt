/*
 * Wraps a bound ResumePreviewAdapter.Listener as a Function0 whose invoke calls
 * clickAdditionalInformationButton on it. The receiver must be a Listener, or the cast throws at
 * call time.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MinorCitizenClickAdditionalInformationButtonReference(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "clickAdditionalInformationButton",
        "clickAdditionalInformationButton()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (receiver as ResumePreviewAdapter.Listener).clickAdditionalInformationButton()
    }
}
