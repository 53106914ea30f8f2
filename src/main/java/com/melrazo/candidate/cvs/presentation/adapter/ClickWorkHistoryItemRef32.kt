/*
 * Binds a ResumeCreateAdapter.Listener into a one-argument callback that reports a work-history
 * entry through clickWorkHistoryItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.WorkHistoryModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickWorkHistoryItemRef32(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickWorkHistoryItem",
        "clickWorkHistoryItem(Lcom/melrazo/core/domain/models/cv/WorkHistoryModel;)V",
        0
    ), Function1<WorkHistoryModel?, Any?> {
    /**
     * A null model is forwarded unchanged, with no check here, so the listener receives exactly
     * what the caller passed.
     */
    override fun invoke(p: WorkHistoryModel?) {
        (this.receiver as ResumeCreateAdapter.Listener).clickWorkHistoryItem(p)
    }
}
