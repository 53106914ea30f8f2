/*
 * A no-argument callback that forwards each invocation to the listener's
 * clickOtherDocumentsButton.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickOtherDocumentsButton41(private val listener: ResumeCreateAdapter.Listener) : () -> Unit {
    override fun invoke() = listener.clickOtherDocumentsButton()
}
