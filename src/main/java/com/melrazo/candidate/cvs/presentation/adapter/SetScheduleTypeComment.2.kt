/*
 * Wraps a Listener as a (CharSequence?) -> Unit that passes each value, null included, to
 * setScheduleTypeComment.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener

private class SetScheduleTypeComment(private val listener: Listener) : (CharSequence?) -> Unit {
    override fun invoke(value: CharSequence?) = listener.setScheduleTypeComment(value)
}
