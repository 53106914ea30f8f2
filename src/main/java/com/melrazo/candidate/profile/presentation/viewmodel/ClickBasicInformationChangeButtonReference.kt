/*
 * Turns a ProfilePreviewViewModel into a no-argument callback; each invoke calls
 * clickBasicInformationChangeButton on the receiver that FunctionReferenceImpl holds.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickBasicInformationChangeButtonReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "clickBasicInformationChangeButton", "clickBasicInformationChangeButton()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).clickBasicInformationChangeButton()
}
