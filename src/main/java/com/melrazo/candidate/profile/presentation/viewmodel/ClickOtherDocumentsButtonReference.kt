/*
 * Wraps ProfilePreviewViewModel.clickOtherDocumentsButton as a bound no-argument callback; the
 * name and signature passed to FunctionReferenceImpl describe that method.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickOtherDocumentsButtonReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "clickOtherDocumentsButton", "clickOtherDocumentsButton()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).clickOtherDocumentsButton()
}
