/*
 * Exposes the listener's completed education program click as a no-argument callback that a view
 * can hold.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class CompletedEducationProgramClick(private val listener: ResumePreviewAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickCompletedEducationProgram()
    }
}
