/*
 * Turns a ResumeCreateAdapter.Listener into an (ParamsFromProfileType) -> Unit function that calls
 * clickFillInFromProfileButton on that listener.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings given to FunctionReferenceImpl identify the target method, and
 * they must match clickFillInFromProfileButton exactly.
 */
internal class ClickFillInFromProfileButtonRef33(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickFillInFromProfileButton",
        "clickFillInFromProfileButton(Lcom/melrazo/core/domain/models/cv/ParamsFromProfileType;)V",
        0
    ), Function1<ParamsFromProfileType, Any?> {
    override fun invoke(p: ParamsFromProfileType) {
        (this.receiver as ResumeCreateAdapter.Listener).clickFillInFromProfileButton(p)
    }
}
