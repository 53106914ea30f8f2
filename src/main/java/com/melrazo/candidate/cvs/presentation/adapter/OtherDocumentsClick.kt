/*
 * Exposes the listener's other documents button click as a no-argument callback that a view can
 * hold.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class OtherDocumentsClick(private val listener: ResumePreviewAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickOtherDocumentsButton()
    }
}
