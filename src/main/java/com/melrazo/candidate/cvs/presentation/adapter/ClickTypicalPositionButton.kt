/*
 * A no-argument function that forwards each call to the Listener's clickTypicalPositionButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickTypicalPositionButton(private val receiver: ResumeCreateAdapter.Listener) :
    () -> Unit {
    override fun invoke() {
        receiver.clickTypicalPositionButton()
    }
}
