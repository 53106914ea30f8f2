/*
 * Adapts ProfilePreviewViewModel.clickCompetitionsEditButton to a no-argument callback that calls
 * it once per invocation.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

/** Bound reference to function [ProfilePreviewViewModel.clickCompetitionsEditButton]. */
private class ClickCompetitionsEditButtonFunction(private val receiver: ProfilePreviewViewModel) :
    () -> Unit {

    override fun invoke() {
        receiver.clickCompetitionsEditButton()
    }
}
