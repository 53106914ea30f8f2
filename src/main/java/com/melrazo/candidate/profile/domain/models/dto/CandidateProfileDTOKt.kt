/*
 * Presents birthdayLong as a Date in epoch milliseconds, with null mapping both ways.
 */
package com.melrazo.candidate.profile.domain.models.dto

import java.util.Date

fun CandidateProfileDTO.getBirthday(): Date? = birthdayLong?.let { Date(it) }

fun CandidateProfileDTO.setBirthday(value: Date?) {
    birthdayLong = value?.time
}
