/*
 * A function of Boolean that hands each value, true or false alike, to the Listener's
 * setBusinessTripType.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class SetBusinessTripType(private val receiver: ResumeCreateAdapter.Listener) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.setBusinessTripType(value)
    }
}
