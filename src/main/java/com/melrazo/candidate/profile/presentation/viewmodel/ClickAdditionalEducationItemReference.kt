/*
 * Presents clickAdditionalEducationItem of a bound ProfilePreviewViewModel as a one-argument
 * function over a nullable CourseProfileModel, matching the single parameter in the signature.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.CourseProfileModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickAdditionalEducationItemReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(1, obj, ProfilePreviewViewModel::class.java, "clickAdditionalEducationItem", "clickAdditionalEducationItem(Lcom/melrazo/candidate/profile/domain/models/CourseProfileModel;)V", 0),
    (CourseProfileModel?) -> Any? {
    /**
     * Null is accepted and forwarded unchanged, so the view model method receives null whenever
     * the caller passes one.
     */
    override fun invoke(p1: CourseProfileModel?) = (receiver as ProfilePreviewViewModel).clickAdditionalEducationItem(p1)
}
