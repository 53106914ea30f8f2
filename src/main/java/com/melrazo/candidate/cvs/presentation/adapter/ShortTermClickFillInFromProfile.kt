/*
 * Exposes clickFillInFromProfileButton as a one-argument function, the same call the MinorCitizen
 * wrapper makes.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

internal class ShortTermClickFillInFromProfile(
    private val listener: ResumeCreateAdapter.Listener
) : Function1<ParamsFromProfileType, Unit> {

    /**
     * The ParamsFromProfileType value is forwarded unchanged, so the listener chooses what to fill
     * in.
     */
    override fun invoke(params: ParamsFromProfileType) {
        listener.clickFillInFromProfileButton(params)
    }
}
