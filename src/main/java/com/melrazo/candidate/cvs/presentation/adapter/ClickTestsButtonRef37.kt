/*
 * Exposes a ResumeCreateAdapter.Listener's clickTestsButton as a () -> Unit callback.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature string "clickTestsButton()V" describes a method with no arguments that returns
 * nothing, and it must stay in step with the listener method.
 */
internal class ClickTestsButtonRef37(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        0,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickTestsButton",
        "clickTestsButton()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (this.receiver as ResumeCreateAdapter.Listener).clickTestsButton()
    }
}
