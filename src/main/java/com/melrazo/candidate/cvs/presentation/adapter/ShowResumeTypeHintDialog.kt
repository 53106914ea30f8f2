/*
 * Wraps a NavigationManager as a no-argument function; every call runs the
 * showResumeTypeHintDialog extension on it.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.extension.showResumeTypeHintDialog
import com.melrazo.core.domain.navigation.NavigationManager

internal class ShowResumeTypeHintDialog(private val receiver: NavigationManager) :
    () -> Unit {
    override fun invoke() {
        receiver.showResumeTypeHintDialog()
    }
}
