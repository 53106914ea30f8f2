/*
 * Turns a ProfilePreviewViewModel into a () -> Unit whose invoke calls
 * clickUploadSocialStatusFromResume on the receiver that FunctionReferenceImpl keeps.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickUploadSocialStatusFromResumeReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "clickUploadSocialStatusFromResume", "clickUploadSocialStatusFromResume()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).clickUploadSocialStatusFromResume()
}
