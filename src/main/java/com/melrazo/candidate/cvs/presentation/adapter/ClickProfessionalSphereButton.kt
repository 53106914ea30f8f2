/*
 * A no-argument function that forwards every call to the Listener's clickProfessionalSphereButton
 * method.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class ClickProfessionalSphereButton(private val receiver: ResumeCreateAdapter.Listener) :
    () -> Unit {
    override fun invoke() {
        receiver.clickProfessionalSphereButton()
    }
}
