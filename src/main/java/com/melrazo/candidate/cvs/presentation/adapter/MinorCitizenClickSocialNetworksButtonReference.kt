/*
 * Wraps a bound ResumePreviewAdapter.Listener as a Function0 that forwards each invoke to
 * clickSocialNetworksButton. The receiver must be a Listener, or the cast throws.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MinorCitizenClickSocialNetworksButtonReference(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "clickSocialNetworksButton",
        "clickSocialNetworksButton()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (receiver as ResumePreviewAdapter.Listener).clickSocialNetworksButton()
    }
}
