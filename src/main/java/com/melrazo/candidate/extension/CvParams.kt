/*
 * Fills CV parameters from a candidate's profile by returning a modified copy, so the receiver is
 * left unchanged.
 */
package com.melrazo.candidate.extension

import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.core.domain.models.cv.CvParams

/**
 * Only region and subRegion keep the CV's own values when the profile's are null; every other
 * listed field is replaced outright. The recommendation drops null texts and joins the rest with a
 * newline, so with both present it is the recommendations text, a newline, then the competitions
 * text.
 */
fun CvParams.withProfile(profile: ProfileParams): CvParams =
    copy(
        imageUri = profile.basicInformation.photoUri,
        region = profile.basicInformation.stateRegion
            ?: region,
        subRegion = profile.basicInformation.homeCity
            ?: subRegion,
        contacts = profile.basicInformation.contacts,

        workHistory = profile.workExperience.toWorkHistoryModelList(),
        hardSkills = profile.hardSkills.skills,
        skillCategories = profile.skills.skillCategories,
        testResults = profile.tests.tests,

        educations = profile.education.toEducationModelList(),
        courses = profile.additionalEducation.toCourseModelList(),
        obplCourses = profile.additionalEducation.obplCourses,
        certificates = profile.certificates.toCertificateModelList(),
        languages = profile.languages.languages,
        otherDocuments = profile.otherDocuments.toOtherDocumentsModel(),

        social = profile.socialStatus.toSocialModel(),
        additionalInformation = listOfNotNull(
            profile.recommendations.getText(),
            profile.competitions.text
        )
            .joinToString(separator = "\n"),
    )
