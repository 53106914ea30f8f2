/*
 * Wraps the listener as a no-argument function; each invoke calls clickShortJobEndDateButton once.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ShortTermClickShortJobEndDateButton(
    private val listener: ResumeCreateAdapter.Listener
) : () -> Unit {

    override fun invoke() {
        listener.clickShortJobEndDateButton()
    }
}
