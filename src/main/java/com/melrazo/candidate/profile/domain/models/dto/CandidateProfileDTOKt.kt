/*
 * Presents birthdayLong as a Date in epoch milliseconds, with null mapping both ways.
 */
package com.melrazo.candidate.profile.domain.models.dto

import java.util.Date

var CandidateProfileDTO.birthday: Date?
    get() = birthdayLong?.let { Date(it) }
    set(value) {
        birthdayLong = value?.time
    }
