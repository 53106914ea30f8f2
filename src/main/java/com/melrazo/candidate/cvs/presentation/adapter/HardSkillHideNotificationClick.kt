/*
 * Exposes the listener's hard skill hide-notification click as a no-argument callback that a view
 * can hold.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class HardSkillHideNotificationClick(private val listener: ResumePreviewAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickHardSkillHideNotificationButton()
    }
}
