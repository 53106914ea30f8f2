/*
 * Holds paging, search and filter choices for community lists, but toJsonFilter serializes only
 * the type and activity types.
 */
package com.melrazo.core.domain.models.communities

import com.google.gson.Gson
import com.melrazo.core.data.network.enums.CommunityFilterType
import com.melrazo.core.data.network.request.GroupsFilterRequest
import java.lang.reflect.Type

data class CommunityFilterParams(
    val currentPage: Int = 1,
    val pageSize: Int = 0,
    val query: String = "",
    val type: CommunityFilterType = CommunityFilterType.ALL,
    val activityTypes: List<ActivityTypeModel> = emptyList()
  ) {

  fun toJsonFilter(userSocialId : String): String {

    // OWNER fills owner, SIGNED fills user, other types leave both null, and an empty activity
    // list gives null; e.g. SIGNED with ids a, b sets user and _in [a, b].
    val order = GroupsFilterRequest(
      owner = if(type == CommunityFilterType.OWNER) userSocialId else null,
      subscribers = if(type == CommunityFilterType.SIGNED) userSocialId else null,
      activityTypes = activityTypes.map { it.id }.takeIf { it.isNotEmpty() }?.let {
        GroupsFilterRequest.ActivityTypes(all = it)
      }
    )

    val ordersType: Type = GroupsFilterRequest::class.java
    return  Gson().toJson(order, ordersType)
  }

  /**
   * Type and paging fields are not checked.
   */
  fun isEmpty(): Boolean {
    return query.isEmpty()
        && activityTypes.isEmpty()
  }
}
