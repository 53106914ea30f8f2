/*
 * Optional group filter by owner, subscribers and activity types; unset fields are omitted by
 * default Gson.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GroupsFilterRequest(
    @Expose
    @SerializedName("owner")
    val owner: String? = null,
    @Expose
    @SerializedName("subscribers")
    val subscribers: String? = null,
    @Expose
    @SerializedName("activityTypes")
    val activityTypes: ActivityTypes? = null
) {
    /**
     * The escaped dollar makes the key the literal "$all" rather than a Kotlin string template.
     */
    class ActivityTypes(
        @SerializedName("\$all")
        val all: List<String>
    )
}
