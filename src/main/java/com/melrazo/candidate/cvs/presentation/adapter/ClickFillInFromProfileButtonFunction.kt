/*
 * Wraps listener.clickFillInFromProfileButton as a function value taking a non-null
 * ParamsFromProfileType, which it forwards unchanged on every call.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

internal class ClickFillInFromProfileButtonFunction(
    private val listener: ResumeCreateAdapter.Listener
): (ParamsFromProfileType) -> Unit {
    override fun invoke(paramsType: ParamsFromProfileType) {
        listener.clickFillInFromProfileButton(paramsType)
    }
}
