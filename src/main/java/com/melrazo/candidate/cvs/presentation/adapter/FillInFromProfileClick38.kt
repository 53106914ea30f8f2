/*
 * Exposes the listener as a (ParamsFromProfileType) -> Unit function, and each call passes its
 * params straight to clickFillInFromProfileButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

private class FillInFromProfileClick38(private val listener: ResumeCreateAdapter.Listener) :
    (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) = listener.clickFillInFromProfileButton(params)
}
