/*
 * Wraps the listener as a no-argument function that calls clickSkillAddButton on every invocation.
 */
package com.melrazo.candidate.cvs.presentation.adapter

private class SkillAddClick36(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickSkillAddButton()
}
