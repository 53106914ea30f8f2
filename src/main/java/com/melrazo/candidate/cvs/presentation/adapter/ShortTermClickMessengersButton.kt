/*
 * Wraps the listener as a no-argument function; each invoke calls clickMessengersButton once.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ShortTermClickMessengersButton(
    private val listener: ResumeCreateAdapter.Listener
) : () -> Unit {

    override fun invoke() {
        listener.clickMessengersButton()
    }
}
