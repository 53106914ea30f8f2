/*
 * Adapts a ResumeCreateAdapter.Listener into a no-argument callback that calls its
 * clickHardSkillHideNotificationButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity of 0 matches the empty parameter list of both the target method and invoke.
 */
internal class ClickHardSkillHideNotificationButtonRef34(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        0,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickHardSkillHideNotificationButton",
        "clickHardSkillHideNotificationButton()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (this.receiver as ResumeCreateAdapter.Listener).clickHardSkillHideNotificationButton()
    }
}
