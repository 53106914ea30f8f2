/*
 * Wraps the listener as a no-argument function; each invoke calls clickRegionButton once.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class MinorCitizenClickRegionButton(
    private val listener: ResumeCreateAdapter.Listener
) : () -> Unit {

    override fun invoke() {
        listener.clickRegionButton()
    }
}
