/*
 * Turns a ResumeCreateAdapter.Listener into a () -> Unit callback that calls its
 * clickCompletedEducationProgram.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickCompletedEducationProgramRef50(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        0,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickCompletedEducationProgram",
        "clickCompletedEducationProgram()V",
        0
    ), Function0<Any?> {
    /**
     * The cast always succeeds because the only receiver this class is ever given is the Listener
     * passed to its constructor.
     */
    override fun invoke() {
        (this.receiver as ResumeCreateAdapter.Listener).clickCompletedEducationProgram()
    }
}
