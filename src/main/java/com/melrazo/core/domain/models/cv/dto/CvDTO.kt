/*
 * Carries one CV record between JSON and Kotlin code through Gson reflection: each constructor
 * property is bound to a JSON key by @SerializedName and marked @Expose, so it still takes part
 * when a Gson instance skips fields that lack that annotation. The class holds only state, with no
 * logic of its own. Most fields are nullable and default to null, so a missing key and an explicit
 * JSON null look the same to callers. Nested values come from the imported network request,
 * response and domain DTO types. Lists are mutable, so edits made through one reference are seen
 * by everyone holding the same object.
 */
package com.melrazo.core.domain.models.cv.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.data.network.enums.MedicalDocumentType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.FileModerableAttr
import com.melrazo.core.data.network.request.LanguageKnowledge
import com.melrazo.core.data.network.request.PriorityCategory
import com.melrazo.core.data.network.request.SocialProtected
import com.melrazo.core.data.network.request.StringModerableAttr
import com.melrazo.core.data.network.response.BusinessActivity
import com.melrazo.core.data.network.response.Candidate
import com.melrazo.core.data.network.response.CandidateProfession
import com.melrazo.core.data.network.response.Course
import com.melrazo.core.data.network.response.ExternalSystem
import com.melrazo.core.data.network.response.HardSkill
import com.melrazo.core.data.network.response.Moderator
import com.melrazo.core.data.network.response.NarkQualification
import com.melrazo.core.data.network.response.Nationality
import com.melrazo.core.data.network.response.Okz
import com.melrazo.core.data.network.response.Recommendation
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.data.network.response.RejectionReasonMap
import com.melrazo.core.data.network.response.Relocation
import com.melrazo.core.data.network.response.WorkExperience
import com.melrazo.core.data.network.response.WorkPermit
import com.melrazo.core.domain.models.client_tests.dto.ClientTestDTO
import com.melrazo.core.domain.models.contacts.dto.ContactDTO
import com.melrazo.core.domain.models.dto.CompanyBlackListDTO
import com.melrazo.core.domain.models.dto.DisabilityGroupDTO
import com.melrazo.core.domain.models.dto.EducationDTO
import com.melrazo.core.domain.models.dto.ObplCourseDTO
import com.melrazo.core.domain.models.dto.SkillDTO
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.dto.TypicalPositionDTO
import com.melrazo.core.domain.models.dto.WorkScheduleTypeDTO

class CvDTO(

    @SerializedName("isRatingVisible")
    @Expose
    var isRatingVisible: Boolean? = null,

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("ownerId")
    @Expose
    var ownerId: String = "",

    @SerializedName("modifiedTimestamp")
    @Expose
    var modifiedTimestamp: Long? = null,

    @SerializedName("createdTimestamp")
    @Expose
    var createdTimestamp: Long? = null,

    @SerializedName("fioAttr")
    @Expose
    var fioAttr: StringModerableAttr? = null,

    @SerializedName("candidate")
    @Expose
    var candidate: Candidate? = null,

    @SerializedName("experience")
    @Expose
    var experience: Long? = null,

    @SerializedName("experienceStr")
    @Expose
    var experienceStr: String? = null,

    @SerializedName("moderated")
    @Expose
    var moderated: Boolean? = null,

    @SerializedName("firstPublishedDate")
    @Expose
    var firstPublishedDate: Long? = null,

    @SerializedName("salary")
    @Expose
    var salary: Int? = null,

    @SerializedName("salaryMax")
    @Expose
    var salaryMax: Int? = null,

    @SerializedName("status")
    @Expose
    var status: ElementStatusType? = null,

    @SerializedName("age")
    @Expose
    var age: String? = null,

    @SerializedName("typicalPosition")
    @Expose
    var typicalPosition: TypicalPositionDTO? = null,

    @SerializedName("positionAttr")
    @Expose
    var positionAttr: StringModerableAttr? = null,

    @SerializedName("photoAttr")
    @Expose
    var photoAttr: FileModerableAttr? = null,

    @SerializedName("mainSkillsAttr")
    @Expose
    var mainSkillsAttr: StringModerableAttr? = null,

    @SerializedName("skills")
    @Expose
    var skills: List<SkillDTO>? = null,

    @SerializedName("addSkillsAttr")
    @Expose
    var addSkillsAttr: StringModerableAttr? = null,

    @SerializedName("achievementsAttr")
    @Expose
    var achievementsAttr: StringModerableAttr? = null,

    @SerializedName("changeTime")
    @Expose
    var changeTimeLong: Long? = null,

    @SerializedName("viewingYears")
    @Expose
    var viewingYears: List<Long>? = null,

    @SerializedName("disabilityType")
    @Expose
    var disabilityType: String? = null,

    @SerializedName("certsAttr")
    @Expose
    var certsAttr: StringModerableAttr? = null,

    @SerializedName("otherInfoAttr")
    @Expose
    var otherInfoAttr: StringModerableAttr? = null,

    @SerializedName("additionalInformationAttr")
    @Expose
    var additionalInformationAttr: StringModerableAttr? = null,

    @SerializedName("hardSkills_new")
    @Expose
    var hardSkills: List<HardSkill>? = null,

    @SerializedName("releaseDate")
    @Expose
    var releaseDateLong: Long? = null,

    @SerializedName("driveLicenses")
    @Expose
    var driveLicenses: List<DriveLicenseType>? = null,

    @SerializedName("workPermit")
    @Expose
    var workPermit: WorkPermit? = null,

    @SerializedName("birthday")
    @Expose
    var birthday: Long? = null,

    @SerializedName("contacts")
    @Expose
    var contacts: List<ContactDTO>? = null,

    @SerializedName("languages")
    @Expose
    var languages: List<LanguageKnowledge>? = null,

    @SerializedName("nationality")
    @Expose
    var nationality: Nationality? = null,

    @SerializedName("educations")
    @Expose
    var educations: List<EducationDTO>? = null,

    @SerializedName("narkQualifications")
    @Expose
    var narkQualifications: List<NarkQualification>? = null,

    @SerializedName("courses")
    @Expose
    var courses: List<Course>? = null,

    @SerializedName("obplCourses")
    @Expose
    var obplCourses: List<ObplCourseDTO>? = null,

    @SerializedName("workExperiences")
    @Expose
    var workExperiences: List<WorkExperience>? = null,

    @SerializedName("recommendations")
    @Expose
    var recommendations: List<Recommendation>? = null,

    @SerializedName("blacklistCompanies")
    @Expose
    var blacklistCompanies: List<CompanyBlackListDTO>? = null,

    @SerializedName("businessActivities")
    @Expose
    var businessActivities: List<BusinessActivity>? = null,

    @SerializedName("okz")
    @Expose
    var okz: Okz? = null,

    @SerializedName("busyTypes")
    @Expose
    var busyTypes: List<BusyType>? = null,

    @SerializedName("shifts")
    @Expose
    var shifts: List<ShiftType>? = null,

    @SerializedName("visibility")
    @Expose
    var visibility: VisibilityType? = null,

    @SerializedName("rejectionReason")
    @Expose
    var rejectionReason: String? = null,

    @SerializedName("iconUrl")
    @Expose
    var iconUrl: String? = null,

    @SerializedName("publicationPeriod")
    @Expose
    var publicationPeriod: Long? = null,

    @SerializedName("dataIds")
    @Expose
    var dataIds: List<String>? = null,

    @SerializedName("supportCandidateTypes")
    @Expose
    var supportCandidateTypes: List<String>? = null,

    @SerializedName("rejectionReasonMap")
    @Expose
    var rejectionReasonMap: RejectionReasonMap? = null,

    @SerializedName("fullnessRate")
    @Expose
    var fullnessRate: Long? = null,

    @SerializedName("isShortJob")
    @Expose
    var shortJob: Boolean? = null,

    @SerializedName("viewingCount")
    @Expose
    var viewingCount: Long? = null,

    @SerializedName("newViewingCount")
    @Expose
    var newViewingCount: Long? = null,

    @SerializedName("minor")
    @Expose
    var minor: Boolean? = null,

    @SerializedName("minorEducationStatus")
    @Expose
    var minorEducationStatus: TypeDTO? = null,

    @SerializedName("clientSpecialType")
    @Expose
    var clientSpecialType: String? = null,

    @SerializedName("useTemplate")
    @Expose
    var useTemplate: Boolean? = null,

    @SerializedName("typeMedicalCertificateAttr")
    @Expose
    var typeMedicalCertificateAttr: StringModerableAttr? = null,

    @SerializedName("medicalDocuments")
    @Expose
    var medicalDocuments: List<MedicalDocumentType>? = null,

    @SerializedName("supportCandidateList")
    @Expose
    var supportCandidateList: List<String>? = null,

    @SerializedName("businessTrip")
    @Expose
    var businessTrip: Boolean? = null,

    @SerializedName("retrainingCapability")
    @Expose
    var retrainingCapability: Boolean? = null,

    @SerializedName("relocation")
    @Expose
    var relocation: Boolean? = null,

    @SerializedName("stateRegion")
    @Expose
    var stateRegion: RegionResponse? = null,

    @SerializedName("relocations")
    @Expose
    var relocations: List<Relocation>? = null,

    @SerializedName("hasMedCard")
    @Expose
    var hasMedCard: Boolean? = null,

    @SerializedName("maritalStatus")
    @Expose
    var maritalStatus: MaritalStatusType? = null,

    @SerializedName("genderType")
    @Expose
    var genderType: String? = null,

    @SerializedName("hasChildren")
    @Expose
    var hasChildren: Boolean? = null,

    @SerializedName("hasAccommodation")
    @Expose
    var hasAccommodation: Boolean? = null,

    @SerializedName("uzbekistanRecruitment")
    @Expose
    var uzbekistanRecruitment: Boolean? = null,

    @SerializedName("tajikistanRecruitment")
    @Expose
    var tajikistanRecruitment: Boolean? = null,

    @SerializedName("personalDataRecommenderConsent")
    @Expose
    var personalDataRecommenderConsent: Boolean? = null,

    @SerializedName("disabilityGroups")
    @Expose
    var disabilityGroups: List<DisabilityGroupDTO>? = null,

    @SerializedName("moderator")
    @Expose
    var moderator: Moderator? = null,

    @SerializedName("moderationTime")
    @Expose
    var moderationTime: Long? = null,

    @SerializedName("moderationComment")
    @Expose
    var moderationComment: String? = null,

    @SerializedName("narkInspectionStatus")
    @Expose
    var narkInspectionStatus: String? = null,

    @SerializedName("narkInspectionTime")
    @Expose
    var narkInspectionTime: Long? = null,

    @SerializedName("abilympicsParticipation")
    @Expose
    var abilympicsParticipation: Boolean? = null,

    @SerializedName("abilympicsParticipationStatus")
    @Expose
    var abilympicsParticipationStatus: String? = null,

    @SerializedName("abilympicsInspectionStatus")
    @Expose
    var abilympicsInspectionStatus: String? = null,

    @SerializedName("abilympicsInspectionTime")
    @Expose
    var abilympicsInspectionTime: Long? = null,

    @SerializedName("volunteersParticipation")
    @Expose
    var volunteersParticipation: Boolean? = null,

    @SerializedName("volunteersInspectionStatus")
    @Expose
    var volunteersInspectionStatus: String? = null,

    @SerializedName("volunteersInspectionTime")
    @Expose
    var volunteersInspectionTime: Long? = null,

    @SerializedName("professions")
    @Expose
    var professions: List<CandidateProfession>? = null,

    @SerializedName("cvSourceId")
    @Expose
    var cvSourceId: String? = null,

    @SerializedName("testResults")
    @Expose
    var testResults: List<ClientTestDTO>? = null,

    @SerializedName("accessibleTestResults")
    @Expose
    var accessibleTestResults: List<String>? = null,

    @SerializedName("priorityCategory")
    @Expose
    var priorityCategory: PriorityCategory? = null,

    @SerializedName("externalSystem")
    @Expose
    var externalSystem: ExternalSystem? = null,

    @SerializedName("externalId")
    @Expose
    var externalId: String? = null,

    @SerializedName("homeCity")
    @Expose
    var homeCity: RegionResponse? = null,

    @SerializedName("punishDepartRegion")
    @Expose
    var punishDepartRegion: RegionResponse? = null,

    @SerializedName("relevantExperienceStr")
    @Expose
    var relevantExperienceStr: String? = null,

    @SerializedName("deleted")
    @Expose
    var deleted: Boolean? = null,

    @SerializedName("services")
    @Expose
    var services: List<CvShortJobServiceDTO>? = null,

    @SerializedName("scheduleTypeCommentAttr")
    @Expose
    var scheduleTypeCommentAttr: StringModerableAttr? = null,

    @SerializedName("socialProtected")
    @Expose
    var socialProtected: List<SocialProtected>? = null,

    @SerializedName("sendMessageInLk")
    @Expose
    var sendMessageInLk: Boolean? = null,

    @SerializedName("scheduleType")
    @Expose
    var scheduleType: WorkScheduleTypeDTO? = null,

    @SerializedName("publishedDate")
    @Expose
    var publishedDateLong: Long? = null,

    @SerializedName("shortJobPart")
    @Expose
    var shortJobPart: CvShortJobPartInfoDTO? = null
) {

}
