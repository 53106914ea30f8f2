/*
 * Wraps a Listener as a () -> Unit whose every call forwards to clickReleaseDateButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener

private class ClickReleaseDateButton(private val listener: Listener) : () -> Unit {
    override fun invoke() = listener.clickReleaseDateButton()
}
