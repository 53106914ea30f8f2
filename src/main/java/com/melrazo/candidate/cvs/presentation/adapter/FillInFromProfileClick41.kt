/*
 * Adapts the listener into a function of ParamsFromProfileType that hands each call to
 * clickFillInFromProfileButton with the same params.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

private class FillInFromProfileClick41(private val listener: ResumeCreateAdapter.Listener) :
    (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) = listener.clickFillInFromProfileButton(params)
}
