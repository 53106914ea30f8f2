/*
 * A function of a nullable CharSequence that forwards each value, null included, to setPosition.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class SetPosition(private val receiver: ResumeCreateAdapter.Listener) :
    (CharSequence?) -> Unit {
    override fun invoke(sequence: CharSequence?) {
        receiver.setPosition(sequence)
    }
}
