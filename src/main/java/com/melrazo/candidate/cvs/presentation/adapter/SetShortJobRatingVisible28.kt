/*
 * Exposes setShortJobRatingVisible as a Boolean function, so a caller can toggle visibility
 * holding only a function.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class SetShortJobRatingVisible28(private val listener: ResumeCreateAdapter.Listener) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) = listener.setShortJobRatingVisible(visible)
}
