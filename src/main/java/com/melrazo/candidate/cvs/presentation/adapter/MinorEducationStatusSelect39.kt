/*
 * Forwards a nullable MinorEducationStatus to setMinorEducationStatus, and null reaches the
 * listener unchanged, so the listener sees a missing status as null.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.MinorEducationStatus

private class MinorEducationStatusSelect39(private val listener: ResumeCreateAdapter.Listener) : (MinorEducationStatus?) -> Unit {
    override fun invoke(status: MinorEducationStatus?) = listener.setMinorEducationStatus(status)
}
