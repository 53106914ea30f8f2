/*
 * Wraps a Listener as a (Boolean) -> Unit that passes each Boolean unchanged to setRetrainingType.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener

private class SetRetrainingType(private val listener: Listener) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = listener.setRetrainingType(value)
}
