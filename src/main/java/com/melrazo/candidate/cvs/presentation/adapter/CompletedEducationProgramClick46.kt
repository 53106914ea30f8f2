package com.melrazo.candidate.cvs.presentation.adapter

/**
 * Adapts the listener into a no-argument callback that calls clickCompletedEducationProgram each
 * time it is invoked.
 */
private class CompletedEducationProgramClick46(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickCompletedEducationProgram()
}
