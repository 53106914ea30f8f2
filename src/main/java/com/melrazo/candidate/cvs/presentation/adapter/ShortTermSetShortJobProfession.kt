/*
 * Exposes setShortJobProfession as a one-argument function; null or partial text is forwarded
 * unchanged.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ShortTermSetShortJobProfession(
    private val listener: ResumeCreateAdapter.Listener,
) : Function1<CharSequence?, Unit> {

    override fun invoke(profession: CharSequence?) {
        listener.setShortJobProfession(profession)
    }
}
