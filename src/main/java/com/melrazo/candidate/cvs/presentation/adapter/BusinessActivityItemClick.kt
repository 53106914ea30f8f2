/*
 * Wraps the listener as a callback that takes a nullable business activity model and passes it,
 * null included, to clickBusinessActivityItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.BusinessActivityModel

internal class BusinessActivityItemClick(private val listener: ResumePreviewAdapter.Listener) : (BusinessActivityModel?) -> Unit {

    override fun invoke(model: BusinessActivityModel?) {
        listener.clickBusinessActivityItem(model)
    }
}
