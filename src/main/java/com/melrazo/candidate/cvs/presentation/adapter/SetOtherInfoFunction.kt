/*
 * Wraps listener.setOtherInfo as a function value, forwarding each text, null included, unchanged.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class SetOtherInfoFunction(
    private val listener: ResumeCreateAdapter.Listener
): (CharSequence?) -> Unit {
    override fun invoke(sequence: CharSequence?) {
        listener.setOtherInfo(sequence)
    }
}
