/*
 * A function of a nullable CharSequence that forwards each value, null included, unchanged to
 * setSalary.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class SetSalary(private val receiver: ResumeCreateAdapter.Listener) :
    (CharSequence?) -> Unit {
    override fun invoke(sequence: CharSequence?) {
        receiver.setSalary(sequence)
    }
}
