/*
 * Maps a notification DTO into an immutable display model whose fields fall back to empty strings
 * or an empty list when the DTO lacks them. Links come through NotificationUrlModel's list invoke,
 * which drops incomplete entries. The model starts with an empty text. Calling withLinkText
 * afterwards yields a copy whose text is built from rawText, with each link click routed to the
 * urlList entry at the index the helper reports.
 */
package com.melrazo.messages.domain.models.notifications

import com.melrazo.core.domain.models.base.BaseLightModel
import com.melrazo.core.extension.print
import com.melrazo.messages.data.dto.notifications.NotificationDTO
import com.melrazo.messages.data.dto.notifications.notificationDate
import com.melrazo.messages.presentation.utils.NotificationsUtils

data class NotificationModel(
    override val id: String,
    val isRead: Boolean,
    val title: String,
    val rawText: String,
    val text: CharSequence = "",
    val date: String,
    val urlList: List<NotificationUrlModel> = emptyList()
): BaseLightModel {
    constructor(dto: NotificationDTO): this(
        id = dto.id ?: "",
        isRead = dto.readed,
        title = dto.mappedNotificationDTO?.headerText ?: "",
        rawText = dto.mappedNotificationDTO?.mainText ?: "",
        date = dto.notificationDate?.print("dd.MM.yyyy в HH:mm") ?: "",
        urlList = NotificationUrlModel(dto.mappedNotificationDTO?.urlDTOList) ?: emptyList()
    )

    fun withLinkText(onLinkClick: (NotificationUrlModel) -> Unit): NotificationModel {
        // The reported index is applied to urlList after incomplete links were filtered out, so
        // positions refer to that shorter list; an out-of-range index throws
        // IndexOutOfBoundsException only when the link is clicked.
        val text = NotificationsUtils.getLinkText(rawText) { indexUrl -> onLinkClick(urlList[indexUrl]) }

        return copy(text = text)
    }

    companion object {
        fun testInstance(): NotificationModel {
            return NotificationModel(
                "0",
                false,
                "Заявление отозвано",
                "<a urlDtoIndex=0>Заявление №000 000 044 101-0013 «Заявление о содействии в поиске подходящей работы»</a>\nСтатус заявления изменён на «Отозвано».\nРабота по нему больше не ведётся.\nПричина отзыва: Отказываюсь от посредничества ЦЗН в поиске подходящей работы.\n<a urlDtoIndex=1>Скачать файл</a>",
                date = "20.06.2024 в 12:25",
                urlList = NotificationUrlModel.testInstances()
            )
        }

        fun testInstances(): List<NotificationModel> {
            return listOf(testInstance())
        }

        /**
         * Handles NotificationModel(list) calls, since the constructor accepts only a single DTO;
         * the output keeps the input's order and size.
         */
        operator fun invoke(list: List<NotificationDTO>) = list.map { dto ->
            NotificationModel(dto)
        }
    }
}
