package com.melrazo.candidate.cvs.presentation.adapter

/**
 * Forwards each nullable CharSequence it receives to setOtherInfo and passes null through to the
 * listener unchanged.
 */
private class OtherInfoChange54(private val listener: ResumeCreateAdapter.Listener) : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) = listener.setOtherInfo(text)
}
