/*
 * A no-argument callback that forwards each invocation to the listener's clickUpdateImageButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickUpdateImageButton3(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickUpdateImageButton()
}
