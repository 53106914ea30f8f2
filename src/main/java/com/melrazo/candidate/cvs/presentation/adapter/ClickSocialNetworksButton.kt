/*
 * A no-argument function that forwards each call to the Listener's clickSocialNetworksButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickSocialNetworksButton(private val receiver: ResumeCreateAdapter.Listener) :
    () -> Unit {
    override fun invoke() {
        receiver.clickSocialNetworksButton()
    }
}
