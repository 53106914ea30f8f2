/*
 * Wraps a ResumeCreateAdapter.Listener as a no-argument callback that forwards to its
 * clickSkillAddButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickSkillAddButtonRef36(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        0,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickSkillAddButton",
        "clickSkillAddButton()V",
        0
    ), Function0<Any?> {
    /**
     * Each call forwards exactly once to the bound listener, and this class keeps no state of its
     * own.
     */
    override fun invoke() {
        (this.receiver as ResumeCreateAdapter.Listener).clickSkillAddButton()
    }
}
