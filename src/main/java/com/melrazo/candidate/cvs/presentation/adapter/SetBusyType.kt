/*
 * A two-argument function that passes a BusyType and its Boolean flag to setBusyType in the same
 * order.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.BusyType

internal class SetBusyType(private val receiver: ResumeCreateAdapter.Listener) :
    (BusyType, Boolean) -> Unit {
    override fun invoke(type: BusyType, value: Boolean) {
        receiver.setBusyType(type, value)
    }
}
