/*
 * A no-argument callback that forwards every call to the listener's clickChangeImageButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickChangeImageButton4(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickChangeImageButton()
}
