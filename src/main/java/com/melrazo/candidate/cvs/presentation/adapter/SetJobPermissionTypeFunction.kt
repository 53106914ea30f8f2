/*
 * Wraps listener.setJobPermissionType as a function value, forwarding each chosen
 * JobPermissionType, or null, without checking it.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.JobPermissionType

internal class SetJobPermissionTypeFunction(
    private val listener: ResumeCreateAdapter.Listener
): (JobPermissionType?) -> Unit {
    override fun invoke(type: JobPermissionType?) {
        listener.setJobPermissionType(type)
    }
}
