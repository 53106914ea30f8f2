/*
 * Caches the profile photo URL from SharedPreferences at construction and writes each new value
 * back; assigning null removes the stored key.
 */
package com.melrazo.core.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.Delegates

class ProfilePrefs(private val prefs: SharedPreferences) {

    var photoUrl: String? by Delegates.observable(
        prefs.getString(PROFILE_PHOTO_URL_KEY, null)
    ) { _, _, newValue ->
        prefs.edit { putString(PROFILE_PHOTO_URL_KEY, newValue) }
    }

    companion object {
        private const val PROFILE_PHOTO_URL_KEY = "profile_photo_url"
    }
}
