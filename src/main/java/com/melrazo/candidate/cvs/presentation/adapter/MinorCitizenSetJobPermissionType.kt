/*
 * Exposes setJobPermissionType as a one-argument function, so the listener can go where a function
 * type is expected.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.JobPermissionType

internal class MinorCitizenSetJobPermissionType(
    private val listener: ResumeCreateAdapter.Listener
) : Function1<JobPermissionType?, Unit> {

    /**
     * A null type is handed on as is.
     */
    override fun invoke(type: JobPermissionType?) {
        listener.setJobPermissionType(type)
    }
}
