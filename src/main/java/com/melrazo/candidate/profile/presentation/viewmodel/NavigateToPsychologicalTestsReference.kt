/*
 * Wraps a ProfilePreviewViewModel into a no-argument callback whose invoke calls
 * navigateToPsychologicalTests; arity 0 plus the name and signature given to FunctionReferenceImpl
 * describe that target.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class NavigateToPsychologicalTestsReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "navigateToPsychologicalTests", "navigateToPsychologicalTests()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).navigateToPsychologicalTests()
}
