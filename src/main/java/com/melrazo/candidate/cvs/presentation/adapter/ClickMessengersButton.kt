/*
 * A no-argument function that forwards each call to the Listener's clickMessengersButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickMessengersButton(private val receiver: ResumeCreateAdapter.Listener) :
    () -> Unit {
    override fun invoke() {
        receiver.clickMessengersButton()
    }
}
