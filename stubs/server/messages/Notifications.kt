/*
 * Stand-in for the portal's notifications server (messages NotificationsApi): the notifications that the other
 * endpoints make from events (a response, an invitation, an interview), kept in the "notifications" table for
 * the account they are addressed to; listed with search, category and subcategory, counted unread, marked read.
 */
package stubs.server.messages

import com.melrazo.messages.data.dto.notifications.NotificationDTO
import com.melrazo.messages.data.dto.notifications.NotificationUrlDTO
import com.melrazo.messages.data.dto.notifications.NotificationsSearchRequest
import com.melrazo.messages.data.dto.notifications.PagingResultNotificationsDTO
import com.melrazo.messages.data.dto.notifications.UnreadCountDTO
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store
import stubs.server.page

/** A notification for one account, with the category and subcategory that its list filters on. */
class StoredNotification(val owner: String, val category: String, val subcategory: String, val dto: NotificationDTO)

object Notifications {
    private val all get() = Store.table<StoredNotification>("notifications")

    /** Makes a notification whose text links to the page of what it tells of. */
    fun add(owner: Account, category: String, subcategory: String, header: String, text: String, url: String) {
        all += StoredNotification(owner.key, category, subcategory, NotificationDTO().apply {
            id = Store.nextId().toString()
            notificationDateLong = System.currentTimeMillis()
            mappedNotificationDTO = NotificationDTO.MappedNotificationDTO().apply {
                headerText = header
                mainText = "$text. <a urlDtoIndex=0>Подробнее</a>"
                urlDTOList = listOf(NotificationUrlDTO().apply { linkedText = "Подробнее"; sourceUrl = url })
            }
        })
    }

    fun routes(router: Router) {
        router.post(Api.MIDDLE, "rt/v1/notifications/candidate") { call -> list(call) }
        router.post(Api.MIDDLE, "rt/v1/notifications/manager") { call -> list(call) }
        router.get(Api.MIDDLE, "rt/v1/notifications/count/candidate") { call -> count(call) }
        router.get(Api.MIDDLE, "rt/v1/notifications/count/manager") { call -> count(call) }
        router.post(Api.MIDDLE, "rt/v1/notifications/markRead/{notificationId}") { call ->
            val owner = call.account().key
            val found = all.firstOrNull { it.owner == owner && it.dto.id == call.path("notificationId") } ?: throw HttpError(404)
            found.dto.readed = true
            Unit
        }
    }

    private fun list(call: Call): PagingResultNotificationsDTO {
        val request = call.body<NotificationsSearchRequest>()
        val query = request.query?.trim()
        val found = own(call).filter { (request.category == null || it.category == request.category) &&
            (request.subcategory == null || it.subcategory == request.subcategory) &&
            (query.isNullOrEmpty() || listOfNotNull(it.dto.mappedNotificationDTO?.headerText, it.dto.mappedNotificationDTO?.mainText)
                .any { text -> text.contains(query, ignoreCase = true) })
        }.sortedByDescending { it.dto.notificationDateLong }
        return PagingResultNotificationsDTO().apply {
            total = found.size
            result = (if (request.pageSize > 0) found.page(request.currentPage, request.pageSize) else found).map { it.dto }
        }
    }

    private fun count(call: Call) = own(call).filter { !it.dto.readed }.groupBy { it.category }
        .map { (category, unread) -> UnreadCountDTO().apply { this.category = category; notRead = unread.size } }

    private fun own(call: Call): List<StoredNotification> = call.account().key.let { owner -> all.filter { it.owner == owner } }
}
