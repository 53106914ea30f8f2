/*
 * Presents child birth and certificate dates as Dates over millisecond fields. Zero or negative
 * stored values read as null, while setting null clears the stored field.
 */
package com.melrazo.candidate.profile.domain.models.dto

import java.util.Date

var ChildProfileDTO.birthday: Date?
    get() = birthdayLong?.takeIf { it > 0 }?.let { Date(it) }
    set(value) {
        birthdayLong = value?.time
    }

var ChildProfileDTO.certificateDate: Date?
    get() = dateCertificateLong?.takeIf { it > 0 }?.let { Date(it) }
    set(value) {
        dateCertificateLong = value?.time
    }
