/*
 * Gives one more holder of a business activity model a callback that forwards the model, null
 * included, to clickBusinessActivityItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.BusinessActivityModel

internal class BusinessActivityItemClick3(private val listener: ResumePreviewAdapter.Listener) : (BusinessActivityModel?) -> Unit {

    override fun invoke(model: BusinessActivityModel?) {
        listener.clickBusinessActivityItem(model)
    }
}
