/*
 * Adapts ProfilePreviewViewModel.processThrowable to a (Throwable) -> Unit error callback,
 * forwarding each error to the view model.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

/** Bound reference to function [ProfilePreviewViewModel.processThrowable]. */
private class ProcessProfileThrowable(private val receiver: ProfilePreviewViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        receiver.processThrowable(throwable)
    }
}
