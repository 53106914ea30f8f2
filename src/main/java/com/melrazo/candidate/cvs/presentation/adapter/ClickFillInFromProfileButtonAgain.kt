/*
 * Wraps a Listener as a (ParamsFromProfileType) -> Unit. It forwards to the same
 * clickFillInFromProfileButton as ClickFillInFromProfileButton, so calls through either wrapper
 * reach the listener identically.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener
import com.melrazo.core.domain.models.cv.ParamsFromProfileType

private class ClickFillInFromProfileButtonAgain(private val listener: Listener): (ParamsFromProfileType) -> Unit {
    override fun invoke(type: ParamsFromProfileType) = listener.clickFillInFromProfileButton(type)
}
