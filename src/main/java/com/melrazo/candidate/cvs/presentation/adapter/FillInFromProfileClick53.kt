package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

/**
 * Acts as a (ParamsFromProfileType) -> Unit callback, and every invocation reaches
 * clickFillInFromProfileButton with the same params.
 */
private class FillInFromProfileClick53(private val listener: ResumeCreateAdapter.Listener) :
    (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) = listener.clickFillInFromProfileButton(params)
}
