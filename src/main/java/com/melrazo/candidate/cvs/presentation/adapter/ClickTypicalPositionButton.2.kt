/*
 * Wraps a Listener as a () -> Unit whose every call forwards to clickTypicalPositionButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener

private class ClickTypicalPositionButton(private val listener: Listener) : () -> Unit {
    override fun invoke() = listener.clickTypicalPositionButton()
}
