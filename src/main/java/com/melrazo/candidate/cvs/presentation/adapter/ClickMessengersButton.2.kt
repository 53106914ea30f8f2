/*
 * Wraps a Listener as a () -> Unit whose every call forwards to clickMessengersButton, keeping no
 * other state.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener

private class ClickMessengersButton(private val listener: Listener) : () -> Unit {
    override fun invoke() = listener.clickMessengersButton()
}
