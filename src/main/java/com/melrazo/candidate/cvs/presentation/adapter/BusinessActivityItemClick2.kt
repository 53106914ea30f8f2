/*
 * Forwards a nullable business activity model, null included, to the same
 * clickBusinessActivityItem listener method that the other business activity wrappers call.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.BusinessActivityModel

internal class BusinessActivityItemClick2(private val listener: ResumePreviewAdapter.Listener) : (BusinessActivityModel?) -> Unit {

    override fun invoke(model: BusinessActivityModel?) {
        listener.clickBusinessActivityItem(model)
    }
}
