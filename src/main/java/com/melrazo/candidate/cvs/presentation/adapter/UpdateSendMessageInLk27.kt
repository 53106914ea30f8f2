/*
 * Adapts the listener to a Boolean callback that passes the flag unchanged to
 * updateSendMessageInLk.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class UpdateSendMessageInLk27(private val listener: ResumeCreateAdapter.Listener) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) = listener.updateSendMessageInLk(flag)
}
