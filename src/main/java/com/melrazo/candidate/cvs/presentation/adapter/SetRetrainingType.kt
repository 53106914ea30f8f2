/*
 * A function of Boolean that hands each value, true or false alike, to the Listener's
 * setRetrainingType.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class SetRetrainingType(private val receiver: ResumeCreateAdapter.Listener) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.setRetrainingType(value)
    }
}
