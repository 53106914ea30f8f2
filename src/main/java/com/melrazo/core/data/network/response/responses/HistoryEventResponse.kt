/*
 * Plain holder for one event in a response's history, listed in HistoryResponse.events; comment,
 * objectId and objectData may be null.
 */
package com.melrazo.core.data.network.response.responses

import com.melrazo.core.data.network.enums.HistoryPublisherType

class HistoryEventResponse(
    val id: String,
    val createDateTime: Long,
    val type: String,
    val publisherType: HistoryPublisherType,
    val comment: String?,
    val objectId: String?,
    val objectData: String?,
    val key: String
)
