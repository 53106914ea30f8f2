/*
 * Lets ProfilePreviewViewModel.clickEducationItem serve as a (EducationProfileModel) -> Unit
 * callback.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.EducationProfileModel

/** Bound reference to function [ProfilePreviewViewModel.clickEducationItem]. */
private class ClickEducationItemFunction(private val receiver: ProfilePreviewViewModel) :
    (EducationProfileModel) -> Unit {

    /**
     * Forwards the clicked item unchanged to the held view model on every call.
     */
    override fun invoke(item: EducationProfileModel) {
        receiver.clickEducationItem(item)
    }
}
