/*
 * A no-argument function that forwards each call to the Listener's clickShiftTypesButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickShiftTypesButton(private val receiver: ResumeCreateAdapter.Listener) :
    () -> Unit {
    override fun invoke() {
        receiver.clickShiftTypesButton()
    }
}
