/*
 * Adapts the listener to a function of ParamsFromProfileType that hands the value to
 * clickFillInFromProfileButton, matching the other FillInFromProfile classes.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

internal class FillInFromProfile40(private val listener: ResumeCreateAdapter.Listener) : (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) = listener.clickFillInFromProfileButton(params)
}
