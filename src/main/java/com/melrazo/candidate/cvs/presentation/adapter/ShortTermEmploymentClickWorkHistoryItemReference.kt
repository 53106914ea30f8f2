/*
 * Exposes Listener.clickWorkHistoryItem as a Function1 bound to the receiver, taking a
 * WorkHistoryModel that may be null.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.WorkHistoryModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShortTermEmploymentClickWorkHistoryItemReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "clickWorkHistoryItem",
        "clickWorkHistoryItem(Lcom/melrazo/core/domain/models/cv/WorkHistoryModel;)V",
        0
    ), Function1<WorkHistoryModel?, Any?> {
    /**
     * A null argument is forwarded unchanged, because the declared parameter type is nullable. The
     * cast fails if the receiver is not a Listener.
     */
    override fun invoke(p1: WorkHistoryModel?) {
        (receiver as ResumePreviewAdapter.Listener).clickWorkHistoryItem(p1)
    }
}
