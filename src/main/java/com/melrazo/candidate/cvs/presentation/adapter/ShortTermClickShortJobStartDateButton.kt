/*
 * Wraps the listener as a no-argument function; each invoke calls clickShortJobStartDateButton
 * once.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ShortTermClickShortJobStartDateButton(
    private val listener: ResumeCreateAdapter.Listener
) : () -> Unit {

    override fun invoke() {
        listener.clickShortJobStartDateButton()
    }
}
