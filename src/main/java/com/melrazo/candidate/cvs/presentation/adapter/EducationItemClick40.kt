/*
 * Forwards a nullable EducationModel to clickEducationItem and passes null through to the listener
 * unchanged.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.EducationModel

private class EducationItemClick40(private val listener: ResumeCreateAdapter.Listener) : (EducationModel?) -> Unit {
    override fun invoke(model: EducationModel?) = listener.clickEducationItem(model)
}
