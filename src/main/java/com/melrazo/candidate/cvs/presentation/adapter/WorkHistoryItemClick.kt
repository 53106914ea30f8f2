/*
 * Wraps the listener as a callback that takes a work history model and forwards it, null included,
 * to clickWorkHistoryItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.WorkHistoryModel

internal class WorkHistoryItemClick(private val listener: ResumePreviewAdapter.Listener) : (WorkHistoryModel?) -> Unit {

    override fun invoke(model: WorkHistoryModel?) {
        listener.clickWorkHistoryItem(model)
    }
}
