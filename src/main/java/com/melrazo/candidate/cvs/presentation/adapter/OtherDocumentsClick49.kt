package com.melrazo.candidate.cvs.presentation.adapter

/**
 * Wraps the listener as a no-argument callback that calls clickOtherDocumentsButton every time.
 */
private class OtherDocumentsClick49(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickOtherDocumentsButton()
}
