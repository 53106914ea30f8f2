/*
 * Binds a ProfilePreviewViewModel as a no-argument callback; invoke calls clickSocialStatusItem,
 * which, unlike the other item-click targets here, takes no item argument.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickSocialStatusItemReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "clickSocialStatusItem", "clickSocialStatusItem()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).clickSocialStatusItem()
}
