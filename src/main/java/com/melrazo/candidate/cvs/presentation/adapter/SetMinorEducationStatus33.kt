/*
 * Forwards a nullable MinorEducationStatus to setMinorEducationStatus unchanged, so a null status
 * reaches the listener as null with no check in between.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.MinorEducationStatus

internal class SetMinorEducationStatus33(private val listener: ResumeCreateAdapter.Listener) : (MinorEducationStatus?) -> Unit {
    override fun invoke(status: MinorEducationStatus?) = listener.setMinorEducationStatus(status)
}
