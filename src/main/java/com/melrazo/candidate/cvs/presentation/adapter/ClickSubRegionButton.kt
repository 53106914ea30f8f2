/*
 * A no-argument function that forwards each call to the Listener's clickSubRegionButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickSubRegionButton(private val receiver: ResumeCreateAdapter.Listener) :
    () -> Unit {
    override fun invoke() {
        receiver.clickSubRegionButton()
    }
}
