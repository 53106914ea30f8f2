package com.melrazo.candidate.cvs.presentation.adapter

/**
 * Adapts the listener to a no-argument function that calls clickRestoreLastPhotoButton on each
 * call.
 */
private class RestoreLastPhotoClick5(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickRestoreLastPhotoButton()
}
