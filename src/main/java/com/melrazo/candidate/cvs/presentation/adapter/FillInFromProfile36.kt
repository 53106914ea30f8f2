/*
 * Exposes clickFillInFromProfileButton as a function of ParamsFromProfileType that passes the
 * value through unchanged, exactly like the other FillInFromProfile classes.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ParamsFromProfileType

internal class FillInFromProfile36(private val listener: ResumeCreateAdapter.Listener) : (ParamsFromProfileType) -> Unit {
    override fun invoke(params: ParamsFromProfileType) = listener.clickFillInFromProfileButton(params)
}
