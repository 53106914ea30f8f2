/*
 * Holds a NavigationManager instead of the adapter listener, so each invoke opens the resume type
 * hint dialog through the showResumeTypeHintDialog extension.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.extension.showResumeTypeHintDialog
import com.melrazo.core.domain.navigation.NavigationManager

internal class ShortTermShowResumeTypeHint(
    private val navigationManager: NavigationManager
) : () -> Unit {

    override fun invoke() {
        navigationManager.showResumeTypeHintDialog()
    }
}
