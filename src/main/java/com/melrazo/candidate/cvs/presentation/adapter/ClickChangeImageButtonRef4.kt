/*
 * Wraps a ResumeCreateAdapter.Listener as a () -> Unit callback that calls its
 * clickChangeImageButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickChangeImageButtonRef4(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        0,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickChangeImageButton",
        "clickChangeImageButton()V",
        0
    ), Function0<Any?> {
    /**
     * Takes no arguments, matching the arity of 0 declared to FunctionReferenceImpl above.
     */
    override fun invoke() {
        (this.receiver as ResumeCreateAdapter.Listener).clickChangeImageButton()
    }
}
