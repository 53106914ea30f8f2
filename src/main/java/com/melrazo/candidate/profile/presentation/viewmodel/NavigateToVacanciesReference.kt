/*
 * Binds a ProfilePreviewViewModel as a no-argument function value; each invoke calls its
 * navigateToVacancies, and the reference metadata names that method with its JVM signature.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class NavigateToVacanciesReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(0, obj, ProfilePreviewViewModel::class.java, "navigateToVacancies", "navigateToVacancies()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as ProfilePreviewViewModel).navigateToVacancies()
}
