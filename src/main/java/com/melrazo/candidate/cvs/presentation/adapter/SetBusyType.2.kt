/*
 * Wraps a Listener as a (BusyType, Boolean) -> Unit. It forwards the BusyType and its checked
 * flag, in that order, to setBusyType.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener
import com.melrazo.core.data.network.enums.BusyType

private class SetBusyType(private val listener: Listener) : (BusyType, Boolean) -> Unit {
    override fun invoke(parent: BusyType, checked: Boolean) = listener.setBusyType(parent, checked)
}
