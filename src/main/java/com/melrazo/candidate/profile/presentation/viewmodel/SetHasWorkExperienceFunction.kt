/*
 * Exposes ProfilePreviewViewModel.setHasWorkExperience as a (Boolean) -> Unit callback, passing
 * the flag through unchanged on every call.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

/** Bound reference to function [ProfilePreviewViewModel.setHasWorkExperience]. */
private class SetHasWorkExperienceFunction(private val receiver: ProfilePreviewViewModel) :
    (Boolean) -> Unit {

    override fun invoke(hasWorkExperience: Boolean) {
        receiver.setHasWorkExperience(hasWorkExperience)
    }
}
