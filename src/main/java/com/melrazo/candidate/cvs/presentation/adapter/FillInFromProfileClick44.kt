/*
 * Presents the listener as a (ParamsFromProfileType) -> Unit callback, and invoking it calls
 * clickFillInFromProfileButton with the given params.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

private class FillInFromProfileClick44(private val listener: ResumeCreateAdapter.Listener) :
    (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) = listener.clickFillInFromProfileButton(params)
}
