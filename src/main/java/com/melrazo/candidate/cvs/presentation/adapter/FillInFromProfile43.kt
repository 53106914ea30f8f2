/*
 * Turns the listener into a function of ParamsFromProfileType whose call goes straight to
 * clickFillInFromProfileButton, as in the other FillInFromProfile classes.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

internal class FillInFromProfile43(private val listener: ResumeCreateAdapter.Listener) : (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) = listener.clickFillInFromProfileButton(params)
}
