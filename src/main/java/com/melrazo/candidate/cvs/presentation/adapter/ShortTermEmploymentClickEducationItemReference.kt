/*
 * Exposes Listener.clickEducationItem as a Function1 bound to the receiver, taking an
 * EducationModel that may be null.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.EducationModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShortTermEmploymentClickEducationItemReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "clickEducationItem",
        "clickEducationItem(Lcom/melrazo/core/domain/models/cv/EducationModel;)V",
        0
    ), Function1<EducationModel?, Any?> {
    /**
     * A null argument is forwarded unchanged, because the declared parameter type is nullable. The
     * cast throws if the receiver is not a Listener.
     */
    override fun invoke(p1: EducationModel?) {
        (receiver as ResumePreviewAdapter.Listener).clickEducationItem(p1)
    }
}
