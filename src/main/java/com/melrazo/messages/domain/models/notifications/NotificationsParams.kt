/*
 * The filter of the notifications list: category (ALL for none), an optional subcategory and the
 * text query, plus the page and page size that the pager fills in through withPaging.
 */
package com.melrazo.messages.domain.models.notifications

import com.melrazo.messages.data.dto.notifications.NotificationsSearchRequest
import com.melrazo.messages.domain.models.notifications.enums.NotificationCategory
import com.melrazo.messages.domain.models.notifications.enums.NotificationSubcategory

data class NotificationsParams(
    val category: NotificationCategory = NotificationCategory.ALL,
    val subcategory: NotificationSubcategory? = null,
    val query: String = "",
    val currentPage: Int = 0,
    val pageSize: Int = 0,
) {
    fun withPaging(page: Int, perPage: Int) = copy(currentPage = page, pageSize = perPage)

    /**
     * ALL and a blank query are left out of the request rather than sent as values.
     */
    fun toRequest() = NotificationsSearchRequest(
        currentPage = currentPage,
        pageSize = pageSize,
        query = query.ifBlank { null },
        category = category.takeIf { it != NotificationCategory.ALL }?.name,
        subcategory = subcategory?.name,
    )
}
