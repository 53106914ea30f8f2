/*
 * Extension properties that present CvDTO's raw backing fields as plain values, as VacancyDTO's do:
 * epoch-millisecond Longs as Date, moderable attribute wrappers as nullable Strings and the
 * three-state Boolean answers as their enum types. Each setter converts back, and assigning null
 * clears the backing field. The short-job DTOs get the same treatment for their name, description
 * and dates.
 */
package com.melrazo.core.domain.models.cv.dto

import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.request.toStringModerableAttr
import com.melrazo.core.data.network.response.ProfessionalSphere
import com.melrazo.core.domain.models.cv.BusinessTripType
import com.melrazo.core.domain.models.cv.RelocationType
import com.melrazo.core.domain.models.cv.RetrainingType
import com.melrazo.core.extension.toDate
import com.melrazo.core.presentation.formatter.IconFormatter
import java.util.Date

/**
 * A minor's CV counts as RESUME_OF_MINOR_CITIZEN even when it is also short-term.
 */
val CvDTO.employmentType: EmploymentType
    get() = when {
        minor == true -> EmploymentType.RESUME_OF_MINOR_CITIZEN
        shortJob == true -> EmploymentType.SHORT_TERM_EMPLOYMENT
        else -> EmploymentType.PERMANENT_EMPLOYMENT
    }

/**
 * The server's iconUrl, or else the address of the uploaded photo by its file id.
 */
val CvDTO.correctIconUrl: String?
    get() = iconUrl ?: photoAttr?.fileId?.let { IconFormatter.getCandidateIconUrlById(it) }

/**
 * The sphere of the first profession, as the CV form keeps one profession.
 */
val CvDTO.professionalSphere: ProfessionalSphere?
    get() = professions?.firstOrNull()?.professionSphere

var CvDTO.position: String?
    get() = positionAttr?.toStringOrNull()
    set(value) { positionAttr = value?.toStringModerableAttr() }

var CvDTO.releaseDate: Date?
    get() = releaseDateLong?.toDate()
    set(value) { releaseDateLong = value?.time }

val CvDTO.changeTime: Date?
    get() = changeTimeLong?.toDate()

val CvDTO.publishedDate: Date?
    get() = publishedDateLong?.toDate()

var CvDTO.scheduleTypeComment: String?
    get() = scheduleTypeCommentAttr?.toStringOrNull()
    set(value) { scheduleTypeCommentAttr = value?.toStringModerableAttr() }

var CvDTO.achievements: String?
    get() = achievementsAttr?.toStringOrNull()
    set(value) { achievementsAttr = value?.toStringModerableAttr() }

var CvDTO.addSkills: String?
    get() = addSkillsAttr?.toStringOrNull()
    set(value) { addSkillsAttr = value?.toStringModerableAttr() }

var CvDTO.mainSkills: String?
    get() = mainSkillsAttr?.toStringOrNull()
    set(value) { mainSkillsAttr = value?.toStringModerableAttr() }

var CvDTO.additionalInformation: String?
    get() = additionalInformationAttr?.toStringOrNull()
    set(value) { additionalInformationAttr = value?.toStringModerableAttr() }

var CvDTO.certs: String?
    get() = certsAttr?.toStringOrNull()
    set(value) { certsAttr = value?.toStringModerableAttr() }

var CvDTO.typeMedicalCertificate: String?
    get() = typeMedicalCertificateAttr?.toStringOrNull()
    set(value) { typeMedicalCertificateAttr = value?.toStringModerableAttr() }

/**
 * Null, the unanswered state, reads as NO_VALUE.
 */
val CvDTO.retrainingType: RetrainingType
    get() = when (retrainingCapability) {
        true -> RetrainingType.READY
        false -> RetrainingType.NOT_READY
        null -> RetrainingType.NO_VALUE
    }

val CvDTO.relocationType: RelocationType
    get() = when (relocation) {
        true -> RelocationType.READY
        false -> RelocationType.NOT_READY
        null -> RelocationType.NO_VALUE
    }

val CvDTO.businessTripType: BusinessTripType
    get() = when (businessTrip) {
        true -> BusinessTripType.READY
        false -> BusinessTripType.NOT_READY
        null -> BusinessTripType.NO_VALUE
    }

/**
 * Yields the comment only when status is REJECTED, as VacancyDTO's moderationCommentOrNull does.
 */
val CvDTO.moderationCommentByRejectedStatus: String?
    get() = moderationComment?.takeIf { status == ElementStatusType.REJECTED }

var CvShortJobPartInfoDTO.groupDescription: String?
    get() = groupDescriptionAttr?.toStringOrNull()
    set(value) { groupDescriptionAttr = value?.toStringModerableAttr() }

var CvShortJobPartInfoDTO.shortJobStartDate: Date?
    get() = shortJobStartDateLong?.toDate()
    set(value) { shortJobStartDateLong = value?.time }

var CvShortJobPartInfoDTO.shortJobEndDate: Date?
    get() = shortJobEndDateLong?.toDate()
    set(value) { shortJobEndDateLong = value?.time }

var CvShortJobServiceDTO.name: String?
    get() = nameAttr?.toStringOrNull()
    set(value) { nameAttr = value?.toStringModerableAttr() }
