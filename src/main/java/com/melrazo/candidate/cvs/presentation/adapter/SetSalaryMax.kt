/*
 * A function of a nullable CharSequence that forwards each value, null included, unchanged to
 * setSalaryMax.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class SetSalaryMax(private val receiver: ResumeCreateAdapter.Listener) :
    (CharSequence?) -> Unit {
    override fun invoke(sequence: CharSequence?) {
        receiver.setSalaryMax(sequence)
    }
}
