/*
 * Tracks when skills were last refreshed and reports whether that was more than seven days ago.
 */
package com.melrazo.core.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.Delegates

class ProfessionsPrefs(private val prefs: SharedPreferences) {

    private var lastDateOfSkillsUpdate: Long by Delegates.observable(
        prefs.getLong(PREFS_PROFESSIONS_KEY, 0L)
    ) { _, _, newValue ->
        prefs.edit { putLong(PREFS_PROFESSIONS_KEY, newValue) }
    }

    fun isSkillsTimeOver(): Boolean {
        // The stored value defaults to 0, so this is true before the first save. After a save it
        // turns true once 604,800,000 ms have passed.
        return lastDateOfSkillsUpdate < System.currentTimeMillis() - SEVEN_DAYS_IN_MILLIS
    }

    fun saveSkillsCurrentTime() {
        lastDateOfSkillsUpdate = System.currentTimeMillis()
    }

    companion object {
        private const val PREFS_PROFESSIONS_KEY = "prefs_professions_key"
        private const val SEVEN_DAYS_IN_MILLIS = 1000 * 60 * 60 * 24 * 7
    }
}
