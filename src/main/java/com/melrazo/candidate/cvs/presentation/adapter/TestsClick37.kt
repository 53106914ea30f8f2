package com.melrazo.candidate.cvs.presentation.adapter

/**
 * Turns the listener into a no-argument callback that calls clickTestsButton each time it runs.
 */
private class TestsClick37(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickTestsButton()
}
