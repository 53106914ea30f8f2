/*
 * Wraps a bound ResumePreviewAdapter.Listener as a Function0 whose invoke calls
 * clickCreateContactsAddButton on it. The receiver must be a Listener, or the cast throws.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MinorCitizenClickCreateContactsAddButtonReference(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "clickCreateContactsAddButton",
        "clickCreateContactsAddButton()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (receiver as ResumePreviewAdapter.Listener).clickCreateContactsAddButton()
    }
}
