/*
 * A no-argument function that forwards each call to the Listener's clickProfessionButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickProfessionButton(private val receiver: ResumeCreateAdapter.Listener) :
    () -> Unit {
    override fun invoke() {
        receiver.clickProfessionButton()
    }
}
