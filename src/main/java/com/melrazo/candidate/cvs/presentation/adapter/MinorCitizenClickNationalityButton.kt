/*
 * Wraps the listener as a no-argument function; each invoke calls clickNationalityButton once,
 * nothing more.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class MinorCitizenClickNationalityButton(
    private val listener: ResumeCreateAdapter.Listener
) : () -> Unit {

    override fun invoke() {
        listener.clickNationalityButton()
    }
}
