/*
 * Binds the same clickSkillAddButton target as ClickSkillAddButtonReference, with identical arity,
 * name and signature, but as a separate no-argument callback class.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickSkillAddButtonAltReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "clickSkillAddButton", "clickSkillAddButton()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).clickSkillAddButton()
}
