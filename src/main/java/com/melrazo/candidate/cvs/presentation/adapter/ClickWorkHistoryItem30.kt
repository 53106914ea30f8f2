/*
 * Forwards a possibly null WorkHistoryModel to clickWorkHistoryItem, so a null argument reaches
 * the listener as null.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.WorkHistoryModel

internal class ClickWorkHistoryItem30(private val listener: ResumeCreateAdapter.Listener) : (WorkHistoryModel?) -> Unit {
    override fun invoke(model: WorkHistoryModel?) = listener.clickWorkHistoryItem(model)
}
