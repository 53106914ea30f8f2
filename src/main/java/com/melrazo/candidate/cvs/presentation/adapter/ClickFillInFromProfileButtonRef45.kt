/*
 * Wraps a ResumeCreateAdapter.Listener as a one-argument function that calls its
 * clickFillInFromProfileButton with the given ParamsFromProfileType.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickFillInFromProfileButtonRef45(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickFillInFromProfileButton",
        "clickFillInFromProfileButton(Lcom/melrazo/core/domain/models/cv/ParamsFromProfileType;)V",
        0
    ), Function1<ParamsFromProfileType, Any?> {
    /**
     * The parameter is non-nullable, so callers must always name which kind of profile data to
     * fill in.
     */
    override fun invoke(p: ParamsFromProfileType) {
        (this.receiver as ResumeCreateAdapter.Listener).clickFillInFromProfileButton(p)
    }
}
