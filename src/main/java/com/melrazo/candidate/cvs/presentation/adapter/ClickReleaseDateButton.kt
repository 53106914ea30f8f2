/*
 * A no-argument function that forwards each call to the Listener's clickReleaseDateButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickReleaseDateButton(private val receiver: ResumeCreateAdapter.Listener) :
    () -> Unit {
    override fun invoke() {
        receiver.clickReleaseDateButton()
    }
}
