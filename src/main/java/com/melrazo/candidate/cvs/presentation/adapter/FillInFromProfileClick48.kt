/*
 * Forwards each ParamsFromProfileType it receives to clickFillInFromProfileButton, so the listener
 * can be used wherever a (ParamsFromProfileType) -> Unit is expected.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

private class FillInFromProfileClick48(private val listener: ResumeCreateAdapter.Listener) :
    (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) = listener.clickFillInFromProfileButton(params)
}
