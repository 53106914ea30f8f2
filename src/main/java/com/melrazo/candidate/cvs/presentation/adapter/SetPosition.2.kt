/*
 * Wraps a Listener as a (CharSequence?) -> Unit that hands each value, null included, to
 * setPosition.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.ResumeCreateAdapter.Listener

private class SetPosition(private val listener: Listener) : (CharSequence?) -> Unit {
    override fun invoke(value: CharSequence?) = listener.setPosition(value)
}
