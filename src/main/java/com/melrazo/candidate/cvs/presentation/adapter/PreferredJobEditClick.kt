/*
 * Exposes the listener's preferred job edit click as a no-argument callback that a view can hold.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class PreferredJobEditClick(private val listener: ResumePreviewAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickPreferredJobEditButton()
    }
}
