/*
 * Extension properties that present VacancyDTO's raw backing fields as plain values:
 * epoch-millisecond Longs as Date and moderable attribute wrappers as nullable Strings. Each
 * setter converts back, storing Date.time or wrapping the text with toStringModerableAttr, and
 * assigning null clears the backing field. Only vacancyAddressAdditionalInfo runs its text through
 * fromHtml on read, so it returns the converted form of what was stored. moderationCommentOrNull
 * ties the moderator's comment to the element status.
 */
package com.melrazo.core.domain.models.vacancy.dto

import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.request.toStringModerableAttr
import com.melrazo.core.extension.toDate
import com.melrazo.core.presentation.extension.fromHtml
import java.util.Date

/**
 * Read-only: null whenever publishedDateLong is null, otherwise converted with toDate.
 */
val VacancyDTO.publishedDate: Date?
    get() = publishedDateLong?.toDate()

/**
 * The setter keeps Date.time, the milliseconds since the epoch, in hireDateLong, and assigning
 * null sets hireDateLong to null.
 */
var VacancyDTO.hireDate: Date?
    get() = hireDateLong?.toDate()
    set(value) { hireDateLong = value?.time }

/**
 * The properties below follow the same pattern. The getter yields null when the attribute is
 * absent or toStringOrNull returns null. The setter replaces the whole attribute with a new
 * wrapper built from the string, or with null.
 */
var VacancyDTO.educationSpeciality: String?
    get() = educationSpecialityAttr?.toStringOrNull()
    set(value) { educationSpecialityAttr = value?.toStringModerableAttr() }

var VacancyDTO.scheduleTypeComment: String?
    get() = scheduleTypeCommentAttr?.toStringOrNull()
    set(value) { scheduleTypeCommentAttr = value?.toStringModerableAttr() }

var VacancyDTO.typeMedicalCertificate: String?
    get() = typeMedicalCertificateAttr?.toStringOrNull()
    set(value) { typeMedicalCertificateAttr = value?.toStringModerableAttr() }

var VacancyDTO.requiredCertificates: String?
    get() = requiredCertificatesAttr?.toStringOrNull()
    set(value) { requiredCertificatesAttr = value?.toStringModerableAttr() }

var VacancyDTO.vacancyAddressOffice: String?
    get() = vacancyAddressOfficeAttr?.toStringOrNull()
    set(value) { vacancyAddressOfficeAttr = value?.toStringModerableAttr() }

var VacancyDTO.additionalRequirements: String?
    get() = additionalRequirementsAttr?.toStringOrNull()
    set(value) { additionalRequirementsAttr = value?.toStringModerableAttr() }

var VacancyDTO.careerPerspective: String?
    get() = careerPerspectiveAttr?.toStringOrNull()
    set(value) { careerPerspectiveAttr = value?.toStringModerableAttr() }

var VacancyDTO.contactPerson: String?
    get() = contactPersonAttr?.toStringOrNull()
    set(value) { contactPersonAttr = value?.toStringModerableAttr() }

var VacancyDTO.otherVacancyBenefit: String?
    get() = otherVacancyBenefitAttr?.toStringOrNull()
    set(value) { otherVacancyBenefitAttr = value?.toStringModerableAttr() }

var VacancyDTO.positionRequirements: String?
    get() = positionRequirementsAttr?.toStringOrNull()
    set(value) { positionRequirementsAttr = value?.toStringModerableAttr() }

var VacancyDTO.positionResponsibilities: String?
    get() = positionResponsibilitiesAttr?.toStringOrNull()
    set(value) { positionResponsibilitiesAttr = value?.toStringModerableAttr() }

/**
 * Unlike its neighbours, the getter converts the stored text with fromHtml and then toString,
 * while the setter stores the raw string unchanged.
 */
var VacancyDTO.vacancyAddressAdditionalInfo: String?
    get() = vacancyAddressAdditionalInfoAttr?.toStringOrNull()?.fromHtml()?.toString()
    set(value) { vacancyAddressAdditionalInfoAttr = value?.toStringModerableAttr() }

var VacancyDTO.socialProtectedOther: String?
    get() = socialProtectedOtherAttr?.toStringOrNull()
    set(value) { socialProtectedOtherAttr = value?.toStringModerableAttr() }

var VacancyDTO.retrainingCondition: String?
    get() = retrainingConditionAttr?.toStringOrNull()
    set(value) { retrainingConditionAttr = value?.toStringModerableAttr() }

var VacancyDTO.vacancyName: String?
    get() = vacancyNameAttr?.toStringOrNull()
    set(value) { vacancyNameAttr = value?.toStringModerableAttr() }

var VacancyDTO.vacancyBenefitDetails: String?
    get() = vacancyBenefitDetailsAttr?.toStringOrNull()
    set(value) { vacancyBenefitDetailsAttr = value?.toStringModerableAttr() }

var VacancyDTO.vacancyAddressHouse: String?
    get() = vacancyAddressHouseAttr?.toStringOrNull()
    set(value) { vacancyAddressHouseAttr = value?.toStringModerableAttr() }

var VacancyDTO.companyScriptId: String?
    get() = companyScriptIdAttr?.toStringOrNull()
    set(value) { companyScriptIdAttr = value?.toStringModerableAttr() }

var VacancyDTO.qualification: String?
    get() = qualificationAttr?.toStringOrNull()
    set(value) { qualificationAttr = value?.toStringModerableAttr() }

/**
 * Yields the comment only when status is REJECTED; for any other status a non-null
 * moderationComment is still hidden and the result is null.
 */
val VacancyDTO.moderationCommentOrNull: String?
    get() = if (status == ElementStatusType.REJECTED &&
            moderationComment != null) {
        moderationComment
    } else null
