/*
 * A callback that passes a nullable CharSequence straight to setAchievements, with null forwarded
 * as is.
 */
package com.melrazo.candidate.cvs.presentation.adapter

internal class SetAchievements31(private val listener: ResumeCreateAdapter.Listener) : (CharSequence?) -> Unit {
    override fun invoke(achievements: CharSequence?) = listener.setAchievements(achievements)
}
