/*
 * Wraps the listener as a no-argument function; each invoke calls clickSubRegionButton once.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ShortTermClickSubRegionButton(
    private val listener: ResumeCreateAdapter.Listener
) : () -> Unit {

    override fun invoke() {
        listener.clickSubRegionButton()
    }
}
