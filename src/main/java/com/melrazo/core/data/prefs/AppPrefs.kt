/*
 * Wraps one SharedPreferences instance with typed properties for app-wide settings: developer
 * mode, app type, the first-launch flag and the selected region pair. Developer mode is cached in
 * memory at construction and written through on each assignment. The other properties go to the
 * preferences on every access. Regions are stored as two Gson JSON strings under separate keys and
 * rebuilt into one model on read.
 */
package com.melrazo.core.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.regions.RegionAndSubRegionModel
import com.melrazo.core.domain.models.regions.RegionModel
import kotlin.properties.Delegates

class AppPrefs(private val prefs: SharedPreferences) {

    // Persisted synchronously on every change.
    var isDeveloperMode: Boolean by Delegates.observable(
        prefs.getBoolean(PREFS_APP_IN_DEVELOPER_MODE_KEY, false)
    ) { _, _, newValue ->
        prefs.edit(commit = true) { putBoolean(PREFS_APP_IN_DEVELOPER_MODE_KEY, newValue) }
    }

    var appType: AppType
        get() = AppType.entries[prefs.getInt(PREFS_APP_TYPE_KEY, 0)]
        set(value) = prefs.edit { putInt(PREFS_APP_TYPE_KEY, value.value) }


    var isFirstLaunch: Boolean
        get() = prefs.getBoolean(PREFS_APP_FIRST_LAUNCH_KEY, true)
        set(value) = prefs.edit { putBoolean(PREFS_APP_FIRST_LAUNCH_KEY, value) }

    var regionAndSubRegion: RegionAndSubRegionModel
        get() {
            val gson = Gson()

            val serializedRegion = prefs.getString(PREFS_APP_REGION_KEY, "")
            // Any parse failure yields a null region rather than an exception, so a corrupt entry
            // reads as unset.
            val region = runCatching {
                gson.fromJson(serializedRegion, RegionModel::class.java)
            }.getOrNull()

            val serializedSubRegion = prefs.getString(PREFS_APP_SUB_REGION_KEY, "")
            val subRegion = runCatching {
                gson.fromJson(serializedSubRegion, RegionModel::class.java)
            }.getOrNull()

            return RegionAndSubRegionModel(region, subRegion)
        }
        set(value) {
            val gson = Gson()

            val serializedRegion = value.region?.let { gson.toJson(it) }
            val serializedSubRegion = value.subRegion?.let { gson.toJson(it) }

            // These writes go through apply, not commit. putString with a null value removes the
            // key, so a null region deletes both entries.
            prefs.edit {
                putString(PREFS_APP_REGION_KEY, serializedRegion)
                // The sub region is only kept together with a region.
                putString(
                    PREFS_APP_SUB_REGION_KEY,
                    serializedRegion?.let { serializedSubRegion }
                )
            }
        }

    companion object {
        private const val PREFS_APP_TYPE_KEY = "prefs_app_type_key"
        private const val PREFS_APP_REGION_KEY = "prefs_app_region_key"
        private const val PREFS_APP_SUB_REGION_KEY = "prefs_app_sub_region_key"
        private const val PREFS_APP_FIRST_LAUNCH_KEY = "prefs_app_first_launch_key"
        private const val PREFS_APP_IN_DEVELOPER_MODE_KEY = "prefs_app_in_developer_mode_key"
    }
}
