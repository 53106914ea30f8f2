/*
 * Adapts ProfilePreviewViewModel.clickUploadWorkExperienceFromResume to a no-argument callback
 * that calls it on the held view model.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

/** Bound reference to function [ProfilePreviewViewModel.clickUploadWorkExperienceFromResume]. */
private class ClickUploadWorkExperienceFromResumeFunction(private val receiver: ProfilePreviewViewModel) :
    () -> Unit {

    override fun invoke() {
        receiver.clickUploadWorkExperienceFromResume()
    }
}
