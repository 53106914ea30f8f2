/*
 * Adapts the listener to a no-argument callback that calls clickChangeImageButton every time.
 */
package com.melrazo.candidate.cvs.presentation.adapter

private class ChangeImageClick4(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickChangeImageButton()
}
