/*
 * Adapts a bound ResumePreviewAdapter.Listener into a no-argument Function0 whose invoke calls
 * clickPersonalDataEditButton. The receiver must be a Listener, or invoke throws
 * ClassCastException.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MinorCitizenClickPersonalDataEditButtonReference(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "clickPersonalDataEditButton",
        "clickPersonalDataEditButton()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (receiver as ResumePreviewAdapter.Listener).clickPersonalDataEditButton()
    }
}
