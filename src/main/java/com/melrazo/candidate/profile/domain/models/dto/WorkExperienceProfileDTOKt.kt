/*
 * Date views over dateFromLong and dateToLong. Reads go through toDate and writes store Date.time,
 * and null passes through both ways.
 */
package com.melrazo.candidate.profile.domain.models.dto

import com.melrazo.core.extension.toDate
import java.util.Date

var WorkExperienceProfileDTO.dateFrom: Date?
    get() = dateFromLong?.let { it.toDate() }
    set(value) {
        dateFromLong = value?.time
    }

var WorkExperienceProfileDTO.dateTo: Date?
    get() = dateToLong?.let { it.toDate() }
    set(value) {
        dateToLong = value?.time
    }
