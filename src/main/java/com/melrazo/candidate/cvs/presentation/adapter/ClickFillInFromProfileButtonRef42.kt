/*
 * Presents a ResumeCreateAdapter.Listener's clickFillInFromProfileButton as a
 * (ParamsFromProfileType) -> Unit value. The adapter can then pass it along without knowing the
 * listener type.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickFillInFromProfileButtonRef42(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickFillInFromProfileButton",
        "clickFillInFromProfileButton(Lcom/melrazo/core/domain/models/cv/ParamsFromProfileType;)V",
        0
    ), Function1<ParamsFromProfileType, Any?> {
    /**
     * The receiver is fixed when the object is constructed, so every call reaches the same
     * listener instance.
     */
    override fun invoke(p: ParamsFromProfileType) {
        (this.receiver as ResumeCreateAdapter.Listener).clickFillInFromProfileButton(p)
    }
}
