/*
 * Adapts a ResumeCreateAdapter.Listener into a (EducationModel?) -> Unit callback that reports an
 * education entry through clickEducationItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.EducationModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickEducationItemRef44(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickEducationItem",
        "clickEducationItem(Lcom/melrazo/core/domain/models/cv/EducationModel;)V",
        0
    ), Function1<EducationModel?, Any?> {
    /**
     * The nullable model is passed on without a check, and the cast always succeeds because only a
     * Listener can be bound.
     */
    override fun invoke(p: EducationModel?) {
        (this.receiver as ResumeCreateAdapter.Listener).clickEducationItem(p)
    }
}
