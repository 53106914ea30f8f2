/*
 * Wraps the listener as a no-argument function; each invoke calls clickReadyButton once.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class MinorCitizenClickReadyButton(
    private val listener: ResumeCreateAdapter.Listener
) : () -> Unit {

    override fun invoke() {
        listener.clickReadyButton()
    }
}
