/*
 * Wraps the prefs' isSkillsTimeOver check as a no-argument function, so the check runs again on
 * every invoke.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.prefs.ProfessionsPrefs

private class ProfessionsPrefsIsSkillsTimeOver(
    private val prefs: ProfessionsPrefs,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return prefs.isSkillsTimeOver()
    }
}
