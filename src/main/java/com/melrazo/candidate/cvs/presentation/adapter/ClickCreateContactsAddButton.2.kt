/*
 * Wraps a Listener as a () -> Unit. Each call forwards straight to clickCreateContactsAddButton
 * and keeps no state.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener

private class ClickCreateContactsAddButton(private val listener: Listener) : () -> Unit {
    override fun invoke() = listener.clickCreateContactsAddButton()
}
