/*
 * Forwards a nullable CourseModel to clickCourseItem without checking or converting it, so null
 * arrives as null.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.CourseModel

internal class ClickCourseItem37(private val listener: ResumeCreateAdapter.Listener) : (CourseModel?) -> Unit {
    override fun invoke(model: CourseModel?) = listener.clickCourseItem(model)
}
