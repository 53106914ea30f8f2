/*
 * Wraps the adapter listener as a no-argument function whose every call runs
 * clickCreateContactsAddButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickCreateContactsAddButton26(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickCreateContactsAddButton()
}
