/*
 * Exposes the listener's blacklist-companies click as a no-argument callback that a view can hold.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class BlacklistCompaniesClick(private val listener: ResumePreviewAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.onBlacklistCompaniesClick()
    }
}
