/*
 * Wraps a Listener as an (EmploymentType) -> Unit that forwards each non-null EmploymentType
 * unchanged to setEmploymentType.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener
import com.melrazo.core.data.network.enums.EmploymentType

private class SetEmploymentType(private val listener: Listener) : (EmploymentType) -> Unit {
    override fun invoke(value: EmploymentType) = listener.setEmploymentType(value)
}
