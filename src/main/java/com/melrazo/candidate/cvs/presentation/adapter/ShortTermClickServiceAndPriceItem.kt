/*
 * Exposes clickServiceAndPriceItem as a one-argument function over ServiceAndPriceModel.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ServiceAndPriceModel

internal class ShortTermClickServiceAndPriceItem(
    private val listener: ResumeCreateAdapter.Listener
) : Function1<ServiceAndPriceModel?, Unit> {

    /**
     * The model may be null and is forwarded unchanged, so the listener tells both cases apart.
     */
    override fun invoke(model: ServiceAndPriceModel?) {
        listener.clickServiceAndPriceItem(model)
    }
}
