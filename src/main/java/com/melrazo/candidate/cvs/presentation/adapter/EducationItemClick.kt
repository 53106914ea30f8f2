/*
 * Wraps the listener as a callback that takes a nullable education model and forwards it, null
 * included, to clickEducationItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.EducationModel

internal class EducationItemClick(private val listener: ResumePreviewAdapter.Listener) : (EducationModel?) -> Unit {

    override fun invoke(model: EducationModel?) {
        listener.clickEducationItem(model)
    }
}
