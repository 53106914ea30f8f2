/*
 * Adapts the listener to a function of ParamsFromProfileType that calls
 * clickFillInFromProfileButton with the value, the same as the other FillInFromProfile classes.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

internal class FillInFromProfile32(private val listener: ResumeCreateAdapter.Listener) : (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) = listener.clickFillInFromProfileButton(params)
}
