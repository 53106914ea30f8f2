/*
 * Turns link DTOs into link models that keep the linked text, source URL, an id and an optional
 * request built by the DTO. There are two factory paths. The secondary constructor maps any DTO
 * with empty-string fallbacks. The companion invoke functions first return null for DTOs missing
 * linkedText or sourceUrl, and the list form drops those nulls. A null list stays null, so the
 * caller picks its own default.
 */
package com.melrazo.messages.domain.models.notifications

import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod
import com.melrazo.messages.data.dto.notifications.NotificationUrlDTO

data class NotificationUrlModel(
    val linkedText: String,
    val sourceUrl: String,
    val encapsulatedId: String,
    val appFormUrlBff: FJBffRequest?
) {
    constructor(dto: NotificationUrlDTO): this(
        linkedText = dto.linkedText ?: "",
        sourceUrl = dto.sourceUrl ?: "",
        encapsulatedId = dto.encapsulatedId ?: "",
        appFormUrlBff = dto.toBffActionRequest
    )

    companion object {
        fun testInstance(): NotificationUrlModel {
            return NotificationUrlModel(
                linkedText = "Заявление №000 000 044 101-0013 «Заявление о содействии в поиске подходящей работы»",
                sourceUrl = "https://dev-portal.example/auth/candidate/services/application?targetSystem=SZN&urlMethod=GET&url=/app/api/docs/findingSuitableJobProcess/9ca6b9db-d919-4a0d-b6ad-e292eeb5e8e3",
                encapsulatedId = "9ca6b9db-d919-4a0d-b6ad-e292eeb5e8e3",
                appFormUrlBff = FJBffRequest(
                    url = "/app/api/docs/findingSuitableJobProcess/9ca6b9db-d919-4a0d-b6ad-e292eeb5e8e3",
                    targetSystem = "SZN",
                    urlBff = "/forms?targetSystem=SZN&urlMethod=GET&url=/app/api/docs/findingSuitableJobProcess/9ca6b9db-d919-4a0d-b6ad-e292eeb5e8e3",
                    urlMethod = FJUrlMethod.GET,
                    urlMethodBff = FJUrlMethod.GET,
                    mnemonic = "configurableForm"
                )
            )
        }

        fun testInstances(): List<NotificationUrlModel> {
            return listOf(testInstance())
        }

        // Calls invoke by name because NotificationUrlModel(dto) resolves to the constructor and
        // would skip the null check; for example, three DTOs with one lacking sourceUrl give two
        // models.
        operator fun invoke(list: List<NotificationUrlDTO>?) = list?.mapNotNull { dto ->
            invoke(dto)
        }

        operator fun invoke(dto: NotificationUrlDTO): NotificationUrlModel? {
            return if (
                dto.linkedText == null
                ||
                dto.sourceUrl == null
            ) {
                null
            } else {
                NotificationUrlModel(dto)
            }
        }
    }
}
