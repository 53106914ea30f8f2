/*
 * Adapts a ResumeCreateAdapter.Listener to a function of EmploymentType that passes each value
 * straight to setEmploymentType.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.EmploymentType

internal class SetEmploymentType(private val receiver: ResumeCreateAdapter.Listener) :
    (EmploymentType) -> Unit {
    override fun invoke(type: EmploymentType) {
        receiver.setEmploymentType(type)
    }
}
