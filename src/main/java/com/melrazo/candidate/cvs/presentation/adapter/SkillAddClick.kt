/*
 * Exposes the listener's skill add click as a no-argument callback that a view can hold.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class SkillAddClick(private val listener: ResumePreviewAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickSkillAddButton()
    }
}
