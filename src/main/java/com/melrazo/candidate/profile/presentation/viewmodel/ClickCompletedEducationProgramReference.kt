/*
 * Turns a ProfilePreviewViewModel into a no-argument callback; invoke calls
 * clickCompletedEducationProgram on the receiver stored by FunctionReferenceImpl at construction.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickCompletedEducationProgramReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "clickCompletedEducationProgram", "clickCompletedEducationProgram()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).clickCompletedEducationProgram()
}
