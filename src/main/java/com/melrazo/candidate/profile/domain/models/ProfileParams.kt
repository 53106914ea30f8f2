/*
 * Holds a candidate's profile as one immutable set of per-section parameter objects and converts
 * it to and from the network CandidateProfileDTO. A profile is built from a DTO through the
 * companion invoke, which passes the same DTO to every section's own constructor. It is written
 * back by toCandidateProfileDTO, which asks each section for its DTO pieces. Edits replace one
 * section at a time through withParams, which yields a new instance instead of mutating this one.
 * Overall completeness is derived once at construction from the sections' own percentages, summed,
 * capped at 100 and truncated, so a sum of 112.5 gives 100 and 37.9 gives 37.
 */
package com.melrazo.candidate.profile.domain.models

import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.setBirthday
import com.melrazo.core.data.network.request.File
import com.melrazo.core.domain.models.UriWrapper

/**
 * Объект параметров для профиля
 */
data class ProfileParams(
        val id: String,
        val basicInformation: BasicInformationParams = BasicInformationParams(),
        val workExperience: WorkExperienceParams = WorkExperienceParams(),
        val education: EducationParams = EducationParams(),
        val additionalEducation: AdditionalEducationParams = AdditionalEducationParams(),
        val hardSkills: HardSkillsParams = HardSkillsParams(),
        val skills: SkillsParams = SkillsParams(),
        val tests: TestsParams = TestsParams(),
        val languages: LanguagesParams = LanguagesParams(),
        val certificates: CertificatesParams = CertificatesParams(),
        val otherDocuments: OtherDocumentsParams = OtherDocumentsParams(),
        val socialStatus: SocialStatusParams = SocialStatusParams(),
        val recommendations: RecommendationsParams = RecommendationsParams(),
        val competitions: CompetitionsParams = CompetitionsParams(),
) {

    // Hard skills and tests do not count towards completeness
    val completenessInPercent: Int = (
            basicInformation.completenessInPercent +
                    workExperience.completenessInPercent +
                    education.completenessInPercent +
                    additionalEducation.completenessInPercent +
                    skills.completenessInPercent +
                    languages.completenessInPercent +
                    certificates.completenessInPercent +
                    otherDocuments.completenessInPercent +
                    socialStatus.completenessInPercent +
                    recommendations.completenessInPercent +
                    competitions.completenessInPercent
            ).coerceAtMost(100f).toInt()


    /**
     * Returns a copy with exactly one section replaced, chosen by the runtime type of params, and
     * every other section kept as is. Because copy runs the primary constructor,
     * completenessInPercent is recomputed for the new instance, so callers must keep the returned
     * value and not this one. A BaseParams subtype not listed below throws
     * IllegalArgumentException, so a new section type needs its own branch here.
     */
    fun withParams(params: BaseParams): ProfileParams {
        return when (params) {
            is BasicInformationParams -> copy(
                    basicInformation = params
            )
            is WorkExperienceParams -> copy(
                    workExperience = params
            )
            is EducationParams -> copy(
                    education = params
            )
            is AdditionalEducationParams -> copy(
                    additionalEducation = params
            )
            is HardSkillsParams -> copy(
                    hardSkills = params
            )
            is SkillsParams -> copy(
                    skills = params
            )
            is TestsParams -> copy(
                    tests = params
            )
            is LanguagesParams -> copy(
                    languages = params
            )
            is CertificatesParams -> copy(
                    certificates = params
            )
            is OtherDocumentsParams -> copy(
                    otherDocuments = params
            )
            is SocialStatusParams -> copy(
                    socialStatus = params
            )
            is RecommendationsParams -> copy(
                    recommendations = params
            )
            is CompetitionsParams -> copy(
                    competitions = params
            )
            else -> throw IllegalArgumentException("Unknown params type: $params")
        }
    }


    /**
     * Builds the request DTO by filling a fresh CandidateProfileDTO field by field from the
     * sections. toFile is the caller-supplied conversion used only for the photo. Hard skills and
     * tests are sent even though they are left out of completeness.
     */
    fun toCandidateProfileDTO(
            toFile: (UriWrapper?) -> File?
    ): CandidateProfileDTO {

        return CandidateProfileDTO().also {
            it.id = id

            it.fio = basicInformation.fio
            it.genderType = basicInformation.genderType
            // The birthday goes through the imported setBirthday extension instead of a plain
            // assignment.
            it.setBirthday(basicInformation.birthday)

            it.age = basicInformation.age
            // The photo is the only field that needs toFile, which turns the section's UriWrapper
            // into an upload File.
            it.photo = basicInformation.getPhotoFile(toFile)

            // Regions are optional, and a null region leaves the matching DTO field null.
            it.stateRegion = basicInformation.stateRegion?.toRegionResponse()
            it.homeCity = basicInformation.homeCity?.toRegionResponse()

            it.contacts = basicInformation.toContactProfileDTOList()

            it.workExperiences = workExperience.toWorkExperienceProfileDTOList()

            // A null education level leaves educationLevelDto null, while the degree and the
            // education list are always assigned.
            it.educationLevelDto = education.level?.toEducationLevelDTO()
            it.academicDegree = education.academicDegree
            it.educations = education.toEducationProfileDTOList()

            it.courses = additionalEducation.toCourseProfileDTOList()
            // Additional education feeds two separate DTO lists: regular courses and obplCourses.
            it.obplCourses = additionalEducation.toObplCourseProfileDTOList()

            it.hardSkills = hardSkills.toHardSkillList()

            it.skills = skills.toSkillDTOList()

            it.testResults = tests.toClientTestDTOList()

            it.languages = languages.toLanguageKnowledgeList()

            it.narkQualifications = certificates.toNarkQualificationAssessmentProfileDTOList()

            it.medicalDocuments = otherDocuments.toMedicalDocumentsTypeDTOList()
            it.typeMedicalCertificate = otherDocuments.getTypeMedicalCertificate()
            // driveLicenses is converted with toList, so the DTO receives a List.
            it.driveLicenses = otherDocuments.driveLicenses.toList()
            it.otherCertificates = otherDocuments.otherCertificates

            it.maritalStatus = socialStatus.maritalStatus
            it.hasChildren = socialStatus.hasChildren
            // Social status spreads over six DTO fields, and the children list is written whatever
            // the hasChildren flag says.
            it.children = socialStatus.toChildProfileDTOList()
            it.hasAccommodation = socialStatus.hasAccommodation
            it.socialProtected = socialStatus.toSocialProtectedList()
            it.disabilityGroups = socialStatus.toDisabilityGroupDTOList()

            it.recommendations = recommendations.toRecommendationProfileDTOList()

            // Competition flags and the link are copied as they are, with no conversion.
            it.abilympicsParticipation = competitions.abilympicsParticipation
            it.volunteersParticipation = competitions.volunteersParticipation
            it.volunteersLink = competitions.volunteersLink
        }

    }


    companion object {

        /**
         * Operator invoke lets callers write ProfileParams(dto) as if it were a constructor. Each
         * section reads its own fields from the same DTO, making this the reading counterpart of
         * toCandidateProfileDTO. A null dto.id is replaced with an empty string so that id stays
         * non-null.
         */
        operator fun invoke(dto: CandidateProfileDTO) = ProfileParams(
                id = dto.id ?: "",
                basicInformation = BasicInformationParams(dto),
                workExperience = WorkExperienceParams(dto),
                education = EducationParams(dto),
                additionalEducation = AdditionalEducationParams(dto),
                hardSkills = HardSkillsParams(dto),
                skills = SkillsParams(dto),
                tests = TestsParams(dto),
                languages = LanguagesParams(dto),
                certificates = CertificatesParams(dto),
                otherDocuments = OtherDocumentsParams(dto),
                socialStatus = SocialStatusParams(dto),
                recommendations = RecommendationsParams(dto),
                competitions = CompetitionsParams(dto)
        )

        /**
         * Builds a fixed sample profile with id "0", assembled from each section's own
         * testInstance.
         */
        fun testInstance(): ProfileParams {
            return ProfileParams(
                    id = "0",
                    basicInformation = BasicInformationParams.testInstance(),
                    workExperience = WorkExperienceParams.testInstance(),
                    education = EducationParams.testInstance(),
                    additionalEducation = AdditionalEducationParams.testInstance(),
                    hardSkills = HardSkillsParams.testInstance(),
                    skills = SkillsParams.testInstance(),
                    tests = TestsParams.testInstance(),
                    languages = LanguagesParams.testInstance(),
                    certificates = CertificatesParams.testInstance(),
                    otherDocuments = OtherDocumentsParams.testInstance(),
                    socialStatus = SocialStatusParams.testInstance(),
                    recommendations = RecommendationsParams.testInstance(),
                    competitions = CompetitionsParams.testInstance()
            )
        }
    }

}
