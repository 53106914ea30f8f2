/*
 * Date views over the ZagsInfoDTO start and end millisecond fields, with null passing through.
 */
package com.melrazo.candidate.profile.domain.models.dto

import java.util.Date

// Non-positive timestamps are treated as no date
var ZagsInfoDTO.startDate: Date?
    get() = startDateLong?.takeIf { it > 0 }?.let { Date(it) }
    set(value) {
        // Writes are not filtered: setting Date(0) stores 0, which then reads back as null.
        startDateLong = value?.time
    }

var ZagsInfoDTO.endDate: Date?
    get() = endDateLong?.takeIf { it > 0 }?.let { Date(it) }
    set(value) {
        endDateLong = value?.time
    }
