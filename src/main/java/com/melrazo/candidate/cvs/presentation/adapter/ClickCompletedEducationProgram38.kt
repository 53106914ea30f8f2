/*
 * A no-argument callback that calls clickCompletedEducationProgram on the listener each time it
 * runs.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickCompletedEducationProgram38(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickCompletedEducationProgram()
}
