/*
 * Maps three manager roles between JSON strings and Android string resources. The wire value
 * HRMANAGER differs from the constant name HR_MANAGER, so comparing against name would not match
 * it.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class ManagerRoleType {
    @SerializedName("OWNER")
    OWNER,

    @SerializedName("ADMINISTRATOR")
    ADMINISTRATOR,

    @SerializedName("HRMANAGER")
    HR_MANAGER;

    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            OWNER -> R.string.manager_role_type_owner
            ADMINISTRATOR -> R.string.manager_role_type_administrator
            HR_MANAGER -> R.string.manager_role_type_hrmanager
        }
    }
}
