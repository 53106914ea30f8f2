/*
 * Wraps the listener as a no-argument function; each invoke calls clickSocialNetworksButton once.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ShortTermClickSocialNetworksButton(
    private val listener: ResumeCreateAdapter.Listener,
) : () -> Unit {

    override fun invoke() {
        listener.clickSocialNetworksButton()
    }
}
