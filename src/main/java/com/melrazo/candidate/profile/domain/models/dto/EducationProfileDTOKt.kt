/*
 * Gives diplomaDate as a Date over diplomaDateLong, passing null both ways.
 */
package com.melrazo.candidate.profile.domain.models.dto

import java.util.Date

var EducationProfileDTO.diplomaDate: Date?
    get() = diplomaDateLong?.let { Date(it) }
    set(value) {
        diplomaDateLong = value?.time
    }
