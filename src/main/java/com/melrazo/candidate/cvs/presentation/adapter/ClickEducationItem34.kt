/*
 * Passes a nullable EducationModel to clickEducationItem, with no null check or conversion before
 * the call.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.EducationModel

internal class ClickEducationItem34(private val listener: ResumeCreateAdapter.Listener) : (EducationModel?) -> Unit {
    override fun invoke(model: EducationModel?) = listener.clickEducationItem(model)
}
