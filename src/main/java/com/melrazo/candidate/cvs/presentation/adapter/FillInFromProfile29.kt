/*
 * Turns the listener into a function of ParamsFromProfileType that hands the value to
 * clickFillInFromProfileButton, the same forwarding the other FillInFromProfile classes do.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

internal class FillInFromProfile29(private val listener: ResumeCreateAdapter.Listener) : (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) = listener.clickFillInFromProfileButton(params)
}
