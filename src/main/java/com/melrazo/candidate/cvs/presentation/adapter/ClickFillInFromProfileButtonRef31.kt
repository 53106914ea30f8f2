/*
 * Wraps a ResumeCreateAdapter.Listener as a one-argument function, so the listener's
 * clickFillInFromProfileButton can be handed around as a plain (ParamsFromProfileType) -> Unit
 * callback.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickFillInFromProfileButtonRef31(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickFillInFromProfileButton",
        "clickFillInFromProfileButton(Lcom/melrazo/core/domain/models/cv/ParamsFromProfileType;)V",
        0
    ), Function1<ParamsFromProfileType, Any?> {
    /**
     * Forwards the parameter type to the bound listener; the cast always succeeds because the
     * constructor accepts only a Listener.
     */
    override fun invoke(p: ParamsFromProfileType) {
        (this.receiver as ResumeCreateAdapter.Listener).clickFillInFromProfileButton(p)
    }
}
