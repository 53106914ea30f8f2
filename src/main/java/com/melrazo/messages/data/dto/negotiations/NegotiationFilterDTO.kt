/*
 * Builds the query sent to fetch negotiations, which Gson serializes with every field marked
 * @Expose. By default it asks for page 0 with pageSize 25, maxResults 100 and active false. The
 * date bounds are raw epoch-millisecond Longs, read and written as Date through the extensions
 * below.
 */
package com.melrazo.messages.data.dto.negotiations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class NegotiationFilterDTO {
    @Expose
    @SerializedName("active")
    var active = false

    @Expose
    @SerializedName("candidateFio")
    var candidateFio: String? = null

    @Expose
    @SerializedName("currentPage")
    var currentPage = 0

    @Expose
    @SerializedName("negotiationDateFrom")
    var negotiationDateFromLong: Long? = null

    @Expose
    @SerializedName("negotiationDateTo")
    var negotiationDateToLong: Long? = null

    @Expose
    @SerializedName("vacancyId")
    var vacancyId: String? = null

    @Expose
    @SerializedName("maxResults")
    var maxResults = 100

    @Expose
    @SerializedName("pageSize")
    var pageSize = 25
}

/**
 * Reads null for a missing or non-positive bound; setting null clears it.
 */
var NegotiationFilterDTO.negotiationDateFrom: Date?
    get() = negotiationDateFromLong?.takeIf { it > 0 }?.let { Date(it) }
    set(value) {
        negotiationDateFromLong = value?.time
    }

var NegotiationFilterDTO.negotiationDateTo: Date?
    get() = negotiationDateToLong?.takeIf { it > 0 }?.let { Date(it) }
    set(value) {
        negotiationDateToLong = value?.time
    }
