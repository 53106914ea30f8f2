/*
 * Wraps the listener as a no-argument function; each invoke calls clickShortJobProfSphereButton
 * once.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ShortTermClickShortJobProfSphereButton(
    private val listener: ResumeCreateAdapter.Listener
) : () -> Unit {

    override fun invoke() {
        listener.clickShortJobProfSphereButton()
    }
}
