/*
 * Binds a ResumeCreateAdapter.Listener into a one-argument callback that passes achievement text
 * to its setAchievements.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetAchievementsRef38(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "setAchievements",
        "setAchievements(Ljava/lang/CharSequence;)V",
        0
    ), Function1<CharSequence?, Any?> {
    /**
     * A nullable CharSequence is forwarded as is: it is not converted to String or trimmed here.
     */
    override fun invoke(p: CharSequence?) {
        (this.receiver as ResumeCreateAdapter.Listener).setAchievements(p)
    }
}
