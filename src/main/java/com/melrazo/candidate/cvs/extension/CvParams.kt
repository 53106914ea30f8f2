/*
 * Copies one CV section, chosen by a ParamsFromProfileType, from parameters imported from the
 * profile into the CV being edited; every other field of the receiver stays as it is.
 */
package com.melrazo.candidate.cvs.extension

import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ParamsFromProfileType

/**
 * The additional information gets a new timestamp, so its text field shows the copied text.
 */
fun CvParams.withParamsFromProfileType(type: ParamsFromProfileType, profileParams: CvParams): CvParams =
    when (type) {
        ParamsFromProfileType.PlaceOfResidence -> copy(region = profileParams.region, subRegion = profileParams.subRegion)
        ParamsFromProfileType.Contacts -> copy(contacts = profileParams.contacts)
        ParamsFromProfileType.WorkExperience -> copy(workHistory = profileParams.workHistory)
        ParamsFromProfileType.Skills -> copy(
            hardSkills = profileParams.hardSkills,
            skillCategories = profileParams.skillCategories
        )
        ParamsFromProfileType.Educations -> copy(educations = profileParams.educations)
        ParamsFromProfileType.Languages -> copy(languages = profileParams.languages)
        ParamsFromProfileType.AdditionalEducations -> copy(
            courses = profileParams.courses,
            obplCourses = profileParams.obplCourses
        )
        ParamsFromProfileType.Certificates -> copy(certificates = profileParams.certificates)
        ParamsFromProfileType.OtherDocuments -> copy(otherDocuments = profileParams.otherDocuments)
        ParamsFromProfileType.SocialStatus -> copy(social = profileParams.social)
        ParamsFromProfileType.AdditionalInformation -> copy(
            additionalInformation = profileParams.additionalInformation,
            additionalInformationTimestamp = System.currentTimeMillis()
        )
    }
