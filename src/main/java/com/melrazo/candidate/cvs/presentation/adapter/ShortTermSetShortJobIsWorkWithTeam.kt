/*
 * Exposes setShortJobIsWorkWithTeam as a Boolean function; both true and false go straight
 * through.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ShortTermSetShortJobIsWorkWithTeam(
    private val listener: ResumeCreateAdapter.Listener
) : Function1<Boolean, Unit> {

    override fun invoke(isWorkWithTeam: Boolean) {
        listener.setShortJobIsWorkWithTeam(isWorkWithTeam)
    }
}
