/*
 * Wraps a Listener as a (WorkHistoryModel?) -> Unit that passes the item, or null, unchanged to
 * clickWorkHistoryItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener
import com.melrazo.core.domain.models.cv.WorkHistoryModel

private class ClickWorkHistoryItem(private val listener: Listener) : (WorkHistoryModel?) -> Unit {
    override fun invoke(item: WorkHistoryModel?) = listener.clickWorkHistoryItem(item)
}
