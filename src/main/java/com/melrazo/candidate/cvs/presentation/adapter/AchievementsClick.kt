/*
 * Exposes the listener's achievements button click as a no-argument callback that a view can hold.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class AchievementsClick(private val listener: ResumePreviewAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickAchievementsButton()
    }
}
