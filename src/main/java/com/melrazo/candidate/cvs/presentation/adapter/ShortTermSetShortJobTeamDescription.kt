/*
 * Exposes setShortJobTeamDescription as a one-argument function; null or partial text is forwarded
 * unchanged.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ShortTermSetShortJobTeamDescription(
    private val listener: ResumeCreateAdapter.Listener
) : Function1<CharSequence?, Unit> {

    override fun invoke(description: CharSequence?) {
        listener.setShortJobTeamDescription(description)
    }
}
