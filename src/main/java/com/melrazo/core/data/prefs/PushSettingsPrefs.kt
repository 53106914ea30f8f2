/*
 * Keeps push settings in memory and writes every assignment through to SharedPreferences as JSON.
 * The stored value is read only once, when the instance is constructed.
 */
package com.melrazo.core.data.prefs

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melrazo.core.domain.models.push_settings.PushSettings

import kotlin.properties.Delegates

class PushSettingsPrefs(private val prefs: SharedPreferences) {

    private val gson: Gson = GsonBuilder().create()

    // Stored as JSON; an unparsable value is treated as absent
    var pushSettings: PushSettings? by Delegates.observable(
        prefs.getString(KEY_PUSH_SETTINGS, null)?.let {
            try { gson.fromJson(it, PushSettings::class.java) }
            catch (ignored: Throwable) { null }
        }
    ) { _, _, newValue ->
        with(prefs.edit()) {
            // Assigning null removes the key instead of storing JSON null, so a later instance
            // starts with no settings.
            if (newValue == null) {
                remove(KEY_PUSH_SETTINGS)
            } else {
                putString(KEY_PUSH_SETTINGS, gson.toJson(newValue))
            }
            apply()
        }
    }

    companion object {
        private const val KEY_PUSH_SETTINGS = "push_settings"
    }
}
