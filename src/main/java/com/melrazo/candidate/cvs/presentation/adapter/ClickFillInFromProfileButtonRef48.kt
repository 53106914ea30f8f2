/*
 * Binds a ResumeCreateAdapter.Listener into a (ParamsFromProfileType) -> Unit callback that calls
 * its clickFillInFromProfileButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickFillInFromProfileButtonRef48(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickFillInFromProfileButton",
        "clickFillInFromProfileButton(Lcom/melrazo/core/domain/models/cv/ParamsFromProfileType;)V",
        0
    ), Function1<ParamsFromProfileType, Any?> {
    /**
     * This is a stateless delegation: repeated calls with the same value each reach the listener
     * again, with nothing cached or suppressed.
     */
    override fun invoke(p: ParamsFromProfileType) {
        (this.receiver as ResumeCreateAdapter.Listener).clickFillInFromProfileButton(p)
    }
}
