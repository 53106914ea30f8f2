/*
 * Binds a ResumeCreateAdapter.Listener into a one-argument callback that passes a
 * MinorEducationStatus choice to setMinorEducationStatus.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.MinorEducationStatus
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetMinorEducationStatusRef43(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "setMinorEducationStatus",
        "setMinorEducationStatus(Lcom/melrazo/core/data/network/enums/MinorEducationStatus;)V",
        0
    ), Function1<MinorEducationStatus?, Any?> {
    /**
     * A null status is forwarded unchanged; this class neither converts values nor applies a
     * default.
     */
    override fun invoke(p: MinorEducationStatus?) {
        (this.receiver as ResumeCreateAdapter.Listener).setMinorEducationStatus(p)
    }
}
