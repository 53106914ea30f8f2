/*
 * Wraps a ProfilePreviewViewModel into a () -> Unit whose invoke calls
 * clickUploadLanguagesFromResume; arity 0 in FunctionReferenceImpl matches that parameterless
 * signature.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickUploadLanguagesFromResumeReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "clickUploadLanguagesFromResume", "clickUploadLanguagesFromResume()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).clickUploadLanguagesFromResume()
}
