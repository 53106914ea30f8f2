/*
 * Adapts a ResumeCreateAdapter.Listener into a (BusinessActivityModel?) -> Unit callback that
 * calls clickBusinessActivityItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.BusinessActivityModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Three classes here bind this same method, and each instance keeps its own receiver. Two
 * references are equal only when owner, name, signature, flags and receiver all match.
 */
internal class ClickBusinessActivityItemRef39(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickBusinessActivityItem",
        "clickBusinessActivityItem(Lcom/melrazo/core/domain/models/BusinessActivityModel;)V",
        0
    ), Function1<BusinessActivityModel?, Any?> {
    override fun invoke(p: BusinessActivityModel?) {
        (this.receiver as ResumeCreateAdapter.Listener).clickBusinessActivityItem(p)
    }
}
