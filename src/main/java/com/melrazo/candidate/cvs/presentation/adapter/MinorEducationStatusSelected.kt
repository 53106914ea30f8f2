/*
 * Wraps the listener as a callback that passes a selected minor education status, which may be
 * null, to setMinorEducationStatus unchanged.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.MinorEducationStatus

internal class MinorEducationStatusSelected(private val listener: ResumePreviewAdapter.Listener) : (MinorEducationStatus?) -> Unit {

    override fun invoke(status: MinorEducationStatus?) {
        listener.setMinorEducationStatus(status)
    }
}
