/*
 * Filter body with optional ListUserIds for group subscriptions and invitations. Each defaults to
 * null, so callers pass only the ones they need.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserFilterRequest(
    @Expose
    @SerializedName(value = "groupSubscriptions")
    val groupSubscriptions: ListUserIds? = null,

    @Expose
    @SerializedName(value = "groupInvitations")
    val groupInvitations: ListUserIds? = null,
)
