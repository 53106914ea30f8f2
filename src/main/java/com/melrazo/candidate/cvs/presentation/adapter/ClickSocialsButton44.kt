/*
 * A no-argument callback that forwards each call to the listener's clickSocialsButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickSocialsButton44(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickSocialsButton()
}
