/*
 * Turns listener.clickNationalityButton into a no-argument function, calling it once per
 * invocation.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickNationalityButtonFunction(
    private val listener: ResumeCreateAdapter.Listener
) : () -> Unit {
    override fun invoke() {
        listener.clickNationalityButton()
    }
}
