/*
 * Adapts ResourcesRepo.openBrowser to a (String) -> Unit callback, so a URL string goes straight
 * to the repository.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.core.domain.repo.ResourcesRepo

/** Bound reference to function [ResourcesRepo.openBrowser], using its default arguments. */
private class OpenBrowserFunction(private val receiver: ResourcesRepo) : (String) -> Unit {

    override fun invoke(url: String) {
        receiver.openBrowser(url)
    }
}
