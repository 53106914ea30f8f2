/*
 * Turns listener.clickRegionButton into a no-argument function, calling it once per invocation.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickRegionButtonFunction(
    private val listener: ResumeCreateAdapter.Listener
) : () -> Unit {
    override fun invoke() {
        listener.clickRegionButton()
    }
}
