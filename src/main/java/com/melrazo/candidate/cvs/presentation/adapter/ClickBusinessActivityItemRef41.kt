/*
 * Turns a ResumeCreateAdapter.Listener into a one-argument function that forwards a
 * BusinessActivityModel to its clickBusinessActivityItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.BusinessActivityModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The JVM signature names the parameter type, so if the listener method's parameter type changes,
 * this string has to change with it.
 */
internal class ClickBusinessActivityItemRef41(listener: ResumeCreateAdapter.Listener) :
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
