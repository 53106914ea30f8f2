package com.melrazo.candidate.cvs.presentation.adapter

/**
 * Turns the listener into a no-argument callback that calls clickSocialsButton every time it runs.
 */
private class SocialsClick52(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickSocialsButton()
}
