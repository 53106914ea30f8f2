/*
 * Binds a ProfilePreviewViewModel as a no-argument callback whose invoke calls clickSkillAddButton
 * on the receiver captured when the reference was built.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickSkillAddButtonReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "clickSkillAddButton", "clickSkillAddButton()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).clickSkillAddButton()
}
