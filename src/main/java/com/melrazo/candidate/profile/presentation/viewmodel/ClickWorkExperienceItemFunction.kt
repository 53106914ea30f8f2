/*
 * Lets ProfilePreviewViewModel.clickWorkExperienceItem serve as a (WorkExperienceProfileModel) ->
 * Unit callback.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.WorkExperienceProfileModel

/** Bound reference to function [ProfilePreviewViewModel.clickWorkExperienceItem]. */
private class ClickWorkExperienceItemFunction(private val receiver: ProfilePreviewViewModel) :
    (WorkExperienceProfileModel) -> Unit {

    /**
     * The clicked item is forwarded as is, so the view model receives the same instance the caller
     * passed.
     */
    override fun invoke(item: WorkExperienceProfileModel) {
        receiver.clickWorkExperienceItem(item)
    }
}
