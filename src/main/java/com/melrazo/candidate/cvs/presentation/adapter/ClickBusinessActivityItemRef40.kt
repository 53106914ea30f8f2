/*
 * Wraps a ResumeCreateAdapter.Listener so that a selected BusinessActivityModel can be reported to
 * clickBusinessActivityItem through a plain function value.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.BusinessActivityModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickBusinessActivityItemRef40(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickBusinessActivityItem",
        "clickBusinessActivityItem(Lcom/melrazo/core/domain/models/BusinessActivityModel;)V",
        0
    ), Function1<BusinessActivityModel?, Any?> {
    /**
     * A null model passes straight through, so the choice between a new entry and an existing one
     * is left entirely to the listener.
     */
    override fun invoke(p: BusinessActivityModel?) {
        (this.receiver as ResumeCreateAdapter.Listener).clickBusinessActivityItem(p)
    }
}
