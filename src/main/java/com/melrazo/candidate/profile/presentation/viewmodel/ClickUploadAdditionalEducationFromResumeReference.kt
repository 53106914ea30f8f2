/*
 * Binds a ProfilePreviewViewModel as a () -> Unit whose invoke calls
 * clickUploadAdditionalEducationFromResume; the receiver is read back from FunctionReferenceImpl
 * and cast to the view model type on every call.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickUploadAdditionalEducationFromResumeReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "clickUploadAdditionalEducationFromResume", "clickUploadAdditionalEducationFromResume()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).clickUploadAdditionalEducationFromResume()
}
