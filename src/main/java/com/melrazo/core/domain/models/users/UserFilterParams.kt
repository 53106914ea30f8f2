/*
 * Holds paging and search settings plus optional group id lists. Only the two lists are turned
 * into the JSON filter request; currentPage, pageSize and search never appear in it.
 */
package com.melrazo.core.domain.models.users

import com.google.gson.Gson
import com.melrazo.core.data.network.request.ListUserIds
import com.melrazo.core.data.network.request.UserFilterRequest

data class UserFilterParams(
    val currentPage: Int = 1,
    val pageSize: Int = 0,
    val search: String = "",
    val groupSubscriptions: List<String>? = null,
    val groupInvitations: List<String>? = null
) {
    fun getUserFilterRequest(): String? {
        Gson().apply {
            // A null list leaves the matching request field null instead of wrapping an empty
            // list.
            val subscriptions = groupSubscriptions?.let { ListUserIds(it) }
            val invitations = groupInvitations?.let { ListUserIds(it) }
            val request = UserFilterRequest(
                groupSubscriptions = subscriptions,
                groupInvitations = invitations
            )
            val jsonString = toJson(request)
            if (jsonString.isNotEmpty()) {
                return jsonString
            }
            return null
        }
    }
}
