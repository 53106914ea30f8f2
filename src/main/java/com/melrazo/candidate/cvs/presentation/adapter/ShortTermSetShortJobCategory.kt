/*
 * Exposes setShortJobCategory as a one-argument function over TypeModel.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.TypeModel

internal class ShortTermSetShortJobCategory(
    private val listener: ResumeCreateAdapter.Listener
) : Function1<TypeModel?, Unit> {

    /**
     * A null model is passed on as is, so clearing is left to the listener.
     */
    override fun invoke(model: TypeModel?) {
        listener.setShortJobCategory(model)
    }
}
