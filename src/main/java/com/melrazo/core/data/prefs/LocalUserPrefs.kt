/*
 * Keeps the current user's social and user records and their company in memory, backed by JSON in
 * SharedPreferences. Each property is decoded once at construction, and later reads come from the
 * field. Each assignment updates the field first and then saves or removes the stored JSON.
 */
package com.melrazo.core.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.users.UserRvrModel
import com.melrazo.core.domain.models.users.UserSocialModel

class LocalUserPrefs(private val prefs: SharedPreferences) {

    /**
     * Declared before the properties because their initializers use it during construction.
     */
    private val gson = Gson()

    /**
     * A missing, blank or unparsable entry starts as null. Volatile makes an assignment on one
     * thread visible to reads on other threads.
     */
    @Volatile
    var selfUserSocial: UserSocialModel? = prefs.getString(KEY_LOCAL_SOCIAL_USER, "")
        ?.takeIf(String::isNotBlank)
        ?.let { serialized ->
            runCatching { gson.fromJson(serialized, UserSocialModel::class.java) }.getOrNull()
        }
        set(value) {
            field = value
            prefs.edit {
                // Null removes the key, so the next construction also starts with null.
                if (value == null) {
                    remove(KEY_LOCAL_SOCIAL_USER)
                } else {
                    putString(KEY_LOCAL_SOCIAL_USER, gson.toJson(value))
                }
            }
        }

    /**
     * Follows the same load and save rules as selfUserSocial, under its own key.
     */
    @Volatile
    var selfUserRvr: UserRvrModel? = prefs.getString(KEY_LOCAL_USER, "")
        ?.takeIf(String::isNotBlank)
        ?.let { serialized ->
            runCatching { gson.fromJson(serialized, UserRvrModel::class.java) }.getOrNull()
        }
        set(value) {
            field = value
            prefs.edit {
                if (value == null) {
                    remove(KEY_LOCAL_USER)
                } else {
                    putString(KEY_LOCAL_USER, gson.toJson(value))
                }
            }
        }

    @Volatile
    var selfCompany: CompanyModel? = prefs.getString(KEY_LOCAL_COMPANY, "")
        ?.takeIf(String::isNotBlank)
        ?.let { serialized ->
            runCatching { gson.fromJson(serialized, CompanyModel::class.java) }.getOrNull()
        }
        set(value) {
            field = value
            prefs.edit {
                if (value == null) {
                    remove(KEY_LOCAL_COMPANY)
                } else {
                    putString(KEY_LOCAL_COMPANY, gson.toJson(value))
                }
            }
        }

    companion object {
        private const val KEY_LOCAL_USER = "local user"
        private const val KEY_LOCAL_COMPANY = "local_company"
        private const val KEY_LOCAL_SOCIAL_USER = "local social user"
    }
}
