/*
 * Wraps a Listener as a () -> Unit whose every call forwards to
 * clickHardSkillHideNotificationButton, holding no other state.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener

private class ClickHardSkillHideNotificationButton(private val listener: Listener) : () -> Unit {
    override fun invoke() = listener.clickHardSkillHideNotificationButton()
}
