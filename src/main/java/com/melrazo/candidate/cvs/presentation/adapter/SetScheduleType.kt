/*
 * A function of a nullable ScheduleType; each call, including one with null, is forwarded
 * unchanged to setScheduleType.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.ScheduleType

internal class SetScheduleType(private val receiver: ResumeCreateAdapter.Listener) :
    (ScheduleType?) -> Unit {
    override fun invoke(type: ScheduleType?) {
        receiver.setScheduleType(type)
    }
}
