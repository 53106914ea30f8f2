/*
 * Exposes Listener.setShortJobRatingVisible as a Function1 taking a Boolean and bound to the
 * receiver.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShortTermEmploymentSetShortJobRatingVisibleReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "setShortJobRatingVisible",
        "setShortJobRatingVisible(Z)V",
        0
    ), Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        (receiver as ResumePreviewAdapter.Listener).setShortJobRatingVisible(p1)
    }
}
