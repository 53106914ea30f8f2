/*
 * Gives issueDate as a non-null Date over issueDateLong; 0 means the epoch.
 */
package com.melrazo.candidate.profile.domain.models.dto

import java.util.Date

var NarkQualificationAssessmentProfileDTO.issueDate: Date
    get() = Date(issueDateLong)
    set(value) {
        issueDateLong = value.time
    }
