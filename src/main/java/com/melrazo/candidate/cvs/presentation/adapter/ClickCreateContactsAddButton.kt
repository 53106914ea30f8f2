/*
 * A no-argument function that forwards every call to the Listener's clickCreateContactsAddButton
 * method.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickCreateContactsAddButton(private val receiver: ResumeCreateAdapter.Listener) :
    () -> Unit {
    override fun invoke() {
        receiver.clickCreateContactsAddButton()
    }
}
