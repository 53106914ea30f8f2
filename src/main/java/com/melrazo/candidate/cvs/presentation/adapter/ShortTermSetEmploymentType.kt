/*
 * Exposes setEmploymentType as a one-argument function; the type is non-null and always forwarded
 * unchanged.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.EmploymentType

internal class ShortTermSetEmploymentType(
    private val listener: ResumeCreateAdapter.Listener,
) : Function1<EmploymentType, Unit> {

    override fun invoke(type: EmploymentType) {
        listener.setEmploymentType(type)
    }
}
