/*
 * A no-argument function that forwards each call to the Listener's clickUpdateImageButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickUpdateImageButton(private val receiver: ResumeCreateAdapter.Listener) :
    () -> Unit {
    override fun invoke() {
        receiver.clickUpdateImageButton()
    }
}
