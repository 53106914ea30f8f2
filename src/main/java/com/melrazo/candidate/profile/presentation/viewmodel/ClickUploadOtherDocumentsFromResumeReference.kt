/*
 * Binds a ProfilePreviewViewModel as a () -> Unit whose invoke calls
 * clickUploadOtherDocumentsFromResume on the receiver stored at construction and cast back on each
 * call.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickUploadOtherDocumentsFromResumeReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "clickUploadOtherDocumentsFromResume", "clickUploadOtherDocumentsFromResume()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).clickUploadOtherDocumentsFromResume()
}
