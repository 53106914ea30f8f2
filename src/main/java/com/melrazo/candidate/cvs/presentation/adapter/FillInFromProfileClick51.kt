package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

/**
 * Hands each ParamsFromProfileType argument to clickFillInFromProfileButton, so the listener can
 * be passed around as a plain function value.
 */
private class FillInFromProfileClick51(private val listener: ResumeCreateAdapter.Listener) :
    (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) = listener.clickFillInFromProfileButton(params)
}
