/*
 * Gives a ProfilePreviewViewModel as a () -> Unit callback; invoke runs navigateToCareerGuidance
 * on the receiver that FunctionReferenceImpl keeps from construction.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class NavigateToCareerGuidanceReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "navigateToCareerGuidance", "navigateToCareerGuidance()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).navigateToCareerGuidance()
}
