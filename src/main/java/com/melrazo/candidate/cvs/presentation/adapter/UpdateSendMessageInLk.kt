/*
 * A function of Boolean that hands each value, true or false alike, to updateSendMessageInLk.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class UpdateSendMessageInLk(private val receiver: ResumeCreateAdapter.Listener) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.updateSendMessageInLk(value)
    }
}
