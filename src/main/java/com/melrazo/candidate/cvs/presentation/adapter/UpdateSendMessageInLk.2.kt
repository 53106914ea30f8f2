/*
 * Wraps a Listener as a (Boolean) -> Unit that passes each Boolean unchanged to
 * updateSendMessageInLk.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener

private class UpdateSendMessageInLk(private val listener: Listener) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = listener.updateSendMessageInLk(value)
}
