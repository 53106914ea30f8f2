/*
 * Forwards each nullable CharSequence, null included, unchanged to the Listener's
 * setScheduleTypeComment.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class SetScheduleTypeComment(private val receiver: ResumeCreateAdapter.Listener) :
    (CharSequence?) -> Unit {
    override fun invoke(sequence: CharSequence?) {
        receiver.setScheduleTypeComment(sequence)
    }
}
