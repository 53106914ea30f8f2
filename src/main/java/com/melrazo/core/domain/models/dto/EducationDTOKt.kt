/*
 * Adds plain-typed views over EducationDTO's stored fields, so callers can read and write them
 * without handling the wrapper types. Each getter converts on the fly and each setter writes back
 * into the matching stored field, so the DTO stays the single source of state. Null passes through
 * unchanged in both directions.
 */
@file:JvmName("EducationDTOKt")

package com.melrazo.core.domain.models.dto

import com.melrazo.core.data.network.enums.EducationLevelType
import com.melrazo.core.data.network.request.toStringModerableAttr

import java.util.Date

var EducationDTO.level: EducationLevelType
    get() {
        // A missing educationLevel, a null code or a code that EducationLevelType(it) cannot match
        // all end as UNSPECIFIED.
        educationLevel?.code?.let {
            return EducationLevelType(it) ?: EducationLevelType.UNSPECIFIED
        }
        return EducationLevelType.UNSPECIFIED
    }
    set(value) {
        // Replaces the whole EducationLevelDTO with one built from the type, rather than editing
        // the current object's code.
        educationLevel = value.toEducationLevelDTO()
    }

var EducationDTO.diplomaDate: Date?
    get() {
        // For example, diplomaDateLong 0 becomes the Date at the epoch start, and null stays null.
        return diplomaDateLong?.let {
            Date(it)
        }
    }
    set(value) {
        diplomaDateLong = value?.time
    }

/**
 * Setting null clears the attr; any other value replaces the whole attr object with a new one from
 * toStringModerableAttr, and the same pattern holds for the properties below.
 */
var EducationDTO.institute: String?
    get() = instituteAttr?.toStringOrNull()
    set(value) {
        instituteAttr = value?.toStringModerableAttr()
    }

var EducationDTO.faculty: String?
    get() = facultyAttr?.toStringOrNull()
    set(value) {
        facultyAttr = value?.toStringModerableAttr()
    }

var EducationDTO.speciality: String?
    get() = specialityAttr?.toStringOrNull()
    set(value) {
        specialityAttr = value?.toStringModerableAttr()
    }

var EducationDTO.qualification: String?
    get() = qualificationAttr?.toStringOrNull()
    set(value) {
        qualificationAttr = value?.toStringModerableAttr()
    }

var EducationDTO.diplomaNum: String?
    get() = diplomaNumAttr?.toStringOrNull()
    set(value) {
        diplomaNumAttr = value?.toStringModerableAttr()
    }

var EducationDTO.diplomaName: String?
    get() = diplomaNameAttr?.toStringOrNull()
    set(value) {
        diplomaNameAttr = value?.toStringModerableAttr()
    }

var EducationDTO.diplomaSeries: String?
    get() = diplomaSeriesAttr?.toStringOrNull()
    set(value) {
        diplomaSeriesAttr = value?.toStringModerableAttr()
    }
