/*
 * Maps access levels to lowercase JSON strings and to localized text through a supplied Context.
 */
package com.melrazo.core.data.network.enums

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class PermissionType {
    @SerializedName("all")
    ALL,

    @SerializedName("subscribers")
    SUBSCRIBERS,

    @SerializedName("owner")
    OWNER;

    /**
     * Resolves the text through the passed Context on every call, so it uses that Context's
     * resources. name still gives the uppercase constant, not the lowercase wire value.
     */
    fun asString(context: Context): String {
        return when (this) {

            PermissionType.ALL ->
                context.getString(R.string.permission_type_all)

            PermissionType.SUBSCRIBERS ->
                context.getString(R.string.permission_type_subscribers)

            PermissionType.OWNER ->
                context.getString(R.string.permission_type_owner)
        }
    }
}
