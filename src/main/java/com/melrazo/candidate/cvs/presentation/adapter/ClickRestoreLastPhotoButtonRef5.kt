/*
 * Exposes a ResumeCreateAdapter.Listener's clickRestoreLastPhotoButton as a no-argument function
 * value.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickRestoreLastPhotoButtonRef5(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        0,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickRestoreLastPhotoButton",
        "clickRestoreLastPhotoButton()V",
        0
    ), Function0<Any?> {
    /**
     * Each call forwards once to the listener bound at construction, and no result is returned.
     */
    override fun invoke() {
        (this.receiver as ResumeCreateAdapter.Listener).clickRestoreLastPhotoButton()
    }
}
