/*
 * Exposes the listener's personal data edit click as a no-argument callback that a view can hold.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class PersonalDataEditClick(private val listener: ResumePreviewAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickPersonalDataEditButton()
    }
}
