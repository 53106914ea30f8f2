/*
 * A second adapter to ProfilePreviewViewModel.processThrowable, forwarding each error exactly as
 * ProcessProfileThrowable does, as a separate callback.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

/** Bound reference to function [ProfilePreviewViewModel.processThrowable]. */
private class ProcessUpdateProfileThrowable(private val receiver: ProfilePreviewViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        receiver.processThrowable(throwable)
    }
}
