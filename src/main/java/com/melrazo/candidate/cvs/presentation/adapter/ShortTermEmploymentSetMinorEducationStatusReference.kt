/*
 * Exposes Listener.setMinorEducationStatus as a Function1 bound to the receiver, taking a
 * MinorEducationStatus value that may be null.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.MinorEducationStatus
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShortTermEmploymentSetMinorEducationStatusReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "setMinorEducationStatus",
        "setMinorEducationStatus(Lcom/melrazo/core/data/network/enums/MinorEducationStatus;)V",
        0
    ), Function1<MinorEducationStatus?, Any?> {
    /**
     * A null status is forwarded as is, because the declared parameter type is nullable. The cast
     * fails if the receiver is not a Listener.
     */
    override fun invoke(p1: MinorEducationStatus?) {
        (receiver as ResumePreviewAdapter.Listener).setMinorEducationStatus(p1)
    }
}
