/*
 * Wraps a Listener as a (ParamsFromProfileType) -> Unit that forwards the given type to
 * clickFillInFromProfileButton. The type argument alone tells the listener which fill-in was
 * requested.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener
import com.melrazo.core.domain.models.cv.ParamsFromProfileType

private class ClickFillInFromProfileButton(private val listener: Listener): (ParamsFromProfileType) -> Unit {
    override fun invoke(type: ParamsFromProfileType) = listener.clickFillInFromProfileButton(type)
}
