/*
 * Mirrors the candidate profile JSON for Gson. Each annotated property binds to the key named in
 * @SerializedName. Every property is nullable with a null default, so a missing key leaves null.
 * Nested sections such as work experience, education, children, contacts and courses arrive as
 * lists of their own DTOs. The birthday extension in CandidateProfileDTOKt wraps birthdayLong as a
 * Date.
 */
package com.melrazo.candidate.profile.domain.models.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.data.network.request.File
import com.melrazo.core.data.network.request.LanguageKnowledge
import com.melrazo.core.data.network.request.SocialProtected
import com.melrazo.core.data.network.response.HardSkill
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.domain.models.client_tests.dto.ClientTestDTO
import com.melrazo.core.domain.models.dto.DisabilityGroupDTO
import com.melrazo.core.domain.models.dto.EducationLevelDTO
import com.melrazo.core.domain.models.dto.ObplCourseDTO
import com.melrazo.core.domain.models.dto.SkillDTO
import com.melrazo.core.domain.models.dto.TypeDTO

class CandidateProfileDTO {
    @SerializedName("id")
    @Expose
    var id: String? = null

    /**
     * Declared val, unlike most properties, so Kotlin code cannot reassign esiaConfirmed or
     * photoUrl after construction.
     */
    @SerializedName("esiaConfirmed")
    @Expose
    val esiaConfirmed: Boolean? = null

    @SerializedName("photoUrl")
    @Expose
    val photoUrl: String? = null

    /**
     * File here is the imported network request type, not java.io.File.
     */
    @SerializedName("photo")
    @Expose
    var photo: File? = null

    @SerializedName("genderType")
    @Expose
    var genderType: GenderType? = null

    @SerializedName("abilympicsParticipation")
    @Expose
    var abilympicsParticipation: Boolean? = null

    @SerializedName("volunteersParticipation")
    @Expose
    var volunteersParticipation: Boolean? = null

    @SerializedName("volunteersLink")
    @Expose
    var volunteersLink: String? = null

    @SerializedName("maritalStatus")
    @Expose
    var maritalStatus: MaritalStatusType? = null

    @SerializedName("hasChildren")
    @Expose
    var hasChildren: Boolean? = null // Есть дети?

    /**
     * The JSON key "birthday" holds epoch milliseconds as a number; read it through the birthday
     * extension to get a Date. A stored 0 becomes a Date there, not null, unlike the child
     * extensions.
     */
    @SerializedName("birthday")
    @Expose
    var birthdayLong: Long? = null

    /**
     * Age is kept as a string, separate from birthdayLong, and nothing here keeps the two
     * consistent.
     */
    @SerializedName("age")
    @Expose
    var age: String? = null

    @SerializedName("homeCity")
    @Expose
    var homeCity: RegionResponse? = null

    @SerializedName("stateRegion")
    @Expose
    var stateRegion: RegionResponse? = null

    @SerializedName("hasAccommodation")
    @Expose
    var hasAccommodation: Boolean? = null // Собственное жилье

    @SerializedName("otherCertificates")
    @Expose
    var otherCertificates: String? = null

    @SerializedName("workExperiences")
    @Expose
    var workExperiences: List<WorkExperienceProfileDTO>? = null

    @SerializedName("educations")
    @Expose
    var educations: List<EducationProfileDTO>? = null

    /**
     * The Kotlin name differs from the JSON key: educationLevelDto binds to "educationLevel".
     */
    @SerializedName("educationLevel")
    @Expose
    var educationLevelDto: EducationLevelDTO? = null

    @SerializedName("academicDegree")
    @Expose
    var academicDegree: AcademicDegreeType? = null

    /**
     * hardSkills uses the response type HardSkill while skills uses SkillDTO; they bind to
     * separate JSON keys.
     */
    @SerializedName("hardSkills")
    @Expose
    var hardSkills: List<HardSkill>? = null

    @SerializedName("skills")
    @Expose
    var skills: List<SkillDTO>? = null

    @SerializedName("driveLicenses")
    @Expose
    var driveLicenses: List<DriveLicenseType>? = null

    @SerializedName("children")
    @Expose
    var children: List<ChildProfileDTO>? = null

    @SerializedName("fio")
    @Expose
    var fio: String? = null

    @SerializedName("contacts")
    @Expose
    var contacts: List<ContactProfileDTO>? = null

    @SerializedName("socialProtected")
    @Expose
    var socialProtected: List<SocialProtected>? = null

    @SerializedName("obplCourses")
    @Expose
    var obplCourses: List<ObplCourseDTO>? = null

    @SerializedName("courses")
    @Expose
    var courses: List<CourseProfileDTO>? = null

    @SerializedName("narkQualifications")
    @Expose
    var narkQualifications: List<NarkQualificationAssessmentProfileDTO>? = null

    @SerializedName("disabilityGroups")
    @Expose
    var disabilityGroups: List<DisabilityGroupDTO>? = null

    // Ответы на тесты
    @SerializedName("testResults")
    @Expose
    var testResults: List<ClientTestDTO>? = null

    // Рекомендации
    @SerializedName("recommendations")
    @Expose
    var recommendations: List<RecommendationProfileDTO>? = null

    @SerializedName("languages")
    @Expose
    var languages: List<LanguageKnowledge>? = null

    var citizenship: String? = null

    var typeMedicalCertificate: String? = null

    var medicalDocuments: List<TypeDTO>? = null
}
