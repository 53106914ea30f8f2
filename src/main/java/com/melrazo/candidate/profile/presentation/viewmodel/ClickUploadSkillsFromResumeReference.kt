/*
 * Wraps ProfilePreviewViewModel.clickUploadSkillsFromResume as a bound () -> Unit;
 * FunctionReferenceImpl records the owner class, method name and its no-argument JVM signature.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickUploadSkillsFromResumeReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "clickUploadSkillsFromResume", "clickUploadSkillsFromResume()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).clickUploadSkillsFromResume()
}
