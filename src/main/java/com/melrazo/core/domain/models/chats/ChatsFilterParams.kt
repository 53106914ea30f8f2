/*
 * Paging parameters for a chats request, plus user ids to exclude, rendered as a JSON filter
 * string.
 */
package com.melrazo.core.domain.models.chats

data class ChatsFilterParams (
  val currentPage: Int = 1,
  val pageSize: Int = 0,
  val excludeUserIds: List<String> = listOf()
) {
  // Filter excluding the given user ids, or an empty string when there are none
  fun toJsonFilter(): String {
    val ids = excludeUserIds.takeUnless { it.isEmpty() }
    val idsFilter = ids?.joinToString(",")?.let {
      "{\"\$and\":[{\"_id\":{\"\$nin\":[\"${it}\"]}}]}"
    }
    return idsFilter ?: ""
  }
}
