/*
 * Wraps a Listener as a (ScheduleType?) -> Unit that passes each value, null included, unchanged
 * to setScheduleType.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener
import com.melrazo.core.data.network.enums.ScheduleType

private class SetScheduleType(private val listener: Listener) : (ScheduleType?) -> Unit {
    override fun invoke(value: ScheduleType?) = listener.setScheduleType(value)
}
