/*
 * Exposes setShortJobIsRemoteWork as a Boolean function; both true and false go straight through.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ShortTermSetShortJobIsRemoteWork(
    private val listener: ResumeCreateAdapter.Listener
) : Function1<Boolean, Unit> {

    override fun invoke(isRemoteWork: Boolean) {
        listener.setShortJobIsRemoteWork(isRemoteWork)
    }
}
