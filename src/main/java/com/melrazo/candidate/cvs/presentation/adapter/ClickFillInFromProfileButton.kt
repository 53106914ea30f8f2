/*
 * Adapts the Listener to a function of ParamsFromProfileType; each call hands its argument
 * unchanged to clickFillInFromProfileButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

internal class ClickFillInFromProfileButton(private val receiver: ResumeCreateAdapter.Listener) :
    (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) {
        receiver.clickFillInFromProfileButton(params)
    }
}
