/*
 * Holds one vacancy as Gson reads it from JSON and writes it back. Each property's @SerializedName
 * gives the JSON key, and in several places that key differs from the Kotlin name, so a property
 * can be renamed but its key string must stay the same. Nested company, contact, region, skill and
 * dictionary objects are read into their own classes, and most free-text fields arrive wrapped in
 * StringModerableAttr. The class has a no-argument constructor, so the initial values below run on
 * every new instance, and any key missing from the JSON leaves its property at null, false or 0.
 */
package com.melrazo.core.domain.models.vacancy.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.dto.profstandard.Profstandard
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.AccommodationType
import com.melrazo.core.data.network.enums.BonusType
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.enums.MedicalDocumentType
import com.melrazo.core.data.network.enums.PremiumMeasureType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.data.network.enums.TransportCompensationType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.LanguageKnowledge
import com.melrazo.core.data.network.request.SocialProtected
import com.melrazo.core.data.network.request.StringModerableAttr
import com.melrazo.core.data.network.response.HardSkill
import com.melrazo.core.data.network.response.MetroResponse
import com.melrazo.core.data.network.response.Profession
import com.melrazo.core.data.network.response.ProfessionalSphere
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.data.network.response.VacancyBenefit
import com.melrazo.core.domain.models.Company
import com.melrazo.core.domain.models.Manager
import com.melrazo.core.domain.models.company_script.dto.CompanyScriptDTO
import com.melrazo.core.domain.models.contacts.dto.ContactDTO
import com.melrazo.core.domain.models.dto.CompanyTestDTO
import com.melrazo.core.domain.models.dto.DisabilityGroupDTO
import com.melrazo.core.domain.models.dto.EducationLevelDTO
import com.melrazo.core.domain.models.dto.SkillDTO
import com.melrazo.core.domain.models.dto.TypicalPositionDTO
import com.melrazo.core.domain.models.dto.WorkScheduleTypeDTO
import com.melrazo.core.domain.models.dto.WorkingConditionDTO

/**
 * Every property is a public var with no validation, and the class overrides neither equals nor
 * hashCode. Two instances holding the same data therefore compare by identity, not by content.
 */
class VacancyDTO {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("iconUrl")
    @Expose
    var iconUrl: String? = null

    @SerializedName("company")
    @Expose
    var company: Company? = null

    @SerializedName("contactPersonAttr")
    @Expose
    var contactPersonAttr: StringModerableAttr? = null

    @SerializedName("careerPerspectiveAttr")
    @Expose
    var careerPerspectiveAttr: StringModerableAttr? = null

    @SerializedName("managers")
    @Expose
    var managers: List<Manager>? = null

    /**
     * This is a non-null Boolean that starts at false, so a missing key also reads as false. That
     * makes "not available to all" look the same as "not sent".
     */
    @SerializedName("contactAvailableToAll")
    @Expose
    var contactAvailableToAll = false

    @SerializedName("contacts")
    @Expose
    var contacts: List<ContactDTO>? = null

    @SerializedName("vacancyAddressAdditionalInfoAttr")
    @Expose
    var vacancyAddressAdditionalInfoAttr: StringModerableAttr? = null

    @SerializedName("vacancyAddressOfficeAttr")
    @Expose
    var vacancyAddressOfficeAttr: StringModerableAttr? = null

    @SerializedName("vacancyAddressHouseAttr")
    @Expose
    var vacancyAddressHouseAttr: StringModerableAttr? = null

    /**
     * The JSON key vacancyAddressCode fills addressCode, and vacancyAddress fills address. If a
     * key string here stops matching the server's key, the property stays null and Gson reports no
     * error.
     */
    @SerializedName("vacancyAddressCode")
    @Expose
    var addressCode: String? = null

    @SerializedName("vacancyAddress")
    @Expose
    var address: RegionResponse? = null

    /**
     * Latitude and longitude are nullable on their own, so a caller that needs a map point must
     * check both. A null means the key was missing or was sent as null.
     */
    @SerializedName("vacancyAddressLatitude")
    @Expose
    var vacancyAddressLatitude: Double? = null

    @SerializedName("vacancyAddressLongitude")
    @Expose
    var vacancyAddressLongitude: Double? = null

    @SerializedName("metro")
    @Expose
    var metro: List<MetroResponse>? = null

    @SerializedName("vacancyNameAttr")
    @Expose
    var vacancyNameAttr: StringModerableAttr? = null

    /**
     * The server key ends in DTO and the Kotlin name does not; only the key string has to match
     * the JSON.
     */
    @SerializedName("professionalSphereDTO")
    @Expose
    var professionalSphere: ProfessionalSphere? = null

    @SerializedName("profStandard")
    @Expose
    var profStandard: Profstandard? = null

    @SerializedName("profession")
    @Expose
    var profession: Profession? = null

    @SerializedName("typicalPosition")
    @Expose
    var typicalPosition: TypicalPositionDTO? = null

    @SerializedName("benefits")
    @Expose
    var benefits: List<VacancyBenefit>? = null

    @SerializedName("bonusType")
    @Expose
    var bonusType: BonusType? = null

    @SerializedName("premiumMeasure")
    @Expose
    var premiumMeasure: PremiumMeasureType? = null

    @SerializedName("additionalPremium")
    @Expose
    var additionalPremium: Int? = null

    /**
     * Both salary bounds start at 0, so a JSON that leaves either one out reads as 0, the same as
     * an explicit zero. Nothing here makes sure salaryMin is less than or equal to salaryMax.
     */
    @SerializedName("salaryMin")
    @Expose
    var salaryMin = 0

    @SerializedName("salaryMax")
    @Expose
    var salaryMax = 0

    @SerializedName("requiredExperience")
    @Expose
    var requiredExperience: Int? = null

    @SerializedName("maxExperience")
    @Expose
    var maxExperience: Int? = null

    /**
     * The keys scheduleTypeDict, shift and educationDict map to scheduleType, shifts and
     * education. The key string, not the property name, is what must match the server.
     */
    @SerializedName("scheduleTypeDict")
    @Expose
    var scheduleType: WorkScheduleTypeDTO? = null

    @SerializedName("shift")
    @Expose
    var shifts: List<ShiftType>? = null

    @SerializedName("busyType")
    @Expose
    var busyType: BusyType? = null

    @SerializedName("workingCondition")
    @Expose
    var workingCondition: WorkingConditionDTO? = null

    @SerializedName("educationDict")
    @Expose
    var education: EducationLevelDTO? = null

    @SerializedName("educationSpecialityAttr")
    @Expose
    var educationSpecialityAttr: StringModerableAttr? = null

    @SerializedName("academicDegree")
    @Expose
    var academicDegree: AcademicDegreeType? = null

    @SerializedName("retrainingCapability")
    @Expose
    var retrainingCapability: Boolean? = null

    @SerializedName("retrainingConditionAttr")
    @Expose
    var retrainingConditionAttr: StringModerableAttr? = null

    @SerializedName("trainingDays")
    @Expose
    var trainingDays: Int? = null

    @SerializedName("retrainingGrant")
    @Expose
    var retrainingGrant: Boolean? = null

    @SerializedName("retrainingGrantValue")
    @Expose
    var retrainingGrantValue: Int? = null

    @SerializedName("additionalRequirementsAttr")
    @Expose
    var additionalRequirementsAttr: StringModerableAttr? = null

    @SerializedName("requiredLangs")
    @Expose
    var requiredLangs: List<LanguageKnowledge>? = null

    @SerializedName("requiredDriveLicense")
    @Expose
    var requiredDriveLicense: List<DriveLicenseType>? = null

    @SerializedName("skills")
    @Expose
    var skills: List<SkillDTO>? = null

    @SerializedName("socialProtectedOtherAttr")
    @Expose
    var socialProtectedOtherAttr: StringModerableAttr? = null

    /**
     * The three work-place flags are separate booleans that each default to false. Nothing in this
     * class stops more than one of them from being true, or all of them from being false.
     */
    @SerializedName("workPlaceQuota")
    @Expose
    var workPlaceQuota = false

    @SerializedName("workPlaceSpecial")
    @Expose
    var workPlaceSpecial = false

    @SerializedName("workPlaceOrdinary")
    @Expose
    var workPlaceOrdinary = false

    @SerializedName("qualificationAttr")
    @Expose
    var qualificationAttr: StringModerableAttr? = null

    @SerializedName("disabilityGroup")
    @Expose
    var disabilityGroup: DisabilityGroupDTO? = null

    @SerializedName("medicalDocument")
    @Expose
    var medicalDocument: MedicalDocumentType? = null

    @SerializedName("typeMedicalCertificateAttr")
    @Expose
    var typeMedicalCertificateAttr: StringModerableAttr? = null

    @SerializedName("needMedcard")
    @Expose
    var needMedcard = false

    @SerializedName("requiredCertificatesAttr")
    @Expose
    var requiredCertificatesAttr: StringModerableAttr? = null

    @SerializedName("positionResponsibilitiesAttr")
    @Expose
    var positionResponsibilitiesAttr: StringModerableAttr? = null

    @SerializedName("positionRequirementsAttr")
    @Expose
    var positionRequirementsAttr: StringModerableAttr? = null

    @SerializedName("isForeignCitizenAccess")
    @Expose
    var isForeignCitizenAccess = false

    /**
     * The hireDate number is stored as received in hireDateLong, with no unit conversion; turning
     * it into a date is left to whoever reads it. It is null when the key is missing, and
     * publishedDateLong below works the same way.
     */
    @SerializedName("hireDate")
    @Expose
    var hireDateLong: Long? = null

    @SerializedName("socialProtected")
    @Expose
    var socialProtected: List<SocialProtected>? = null

    @SerializedName("specialWorkPlaceGroup")
    @Expose
    var specialWorkPlaceGroup: DisabilityGroupDTO? = null

    @SerializedName("transportCompensationType")
    @Expose
    var transportCompensationType: TransportCompensationType? = null

    /**
     * The count defaults to 0 when the key is missing, the same value as an explicit zero.
     */
    @SerializedName("workPlaces")
    @Expose
    var workPlaces = 0

    @SerializedName("companyScript")
    @Expose
    var companyScript: CompanyScriptDTO? = null

    @SerializedName("companyScriptIdAttr")
    @Expose
    var companyScriptIdAttr: StringModerableAttr? = null

    @SerializedName("detailedInfoAgreement")
    @Expose
    var detailedInfoAgreement: Boolean? = null

    @SerializedName("testingMandatory")
    var testingMandatory = false

    @SerializedName("videoInterviewingMandatory")
    var videoInterviewingMandatory = false

    @SerializedName("companyTest")
    @Expose
    var companyTest: CompanyTestDTO? = null

    @SerializedName("vacancyBenefitDetailsAttr")
    @Expose
    var vacancyBenefitDetailsAttr: StringModerableAttr? = null

    @SerializedName("otherVacancyBenefitAttr")
    @Expose
    var otherVacancyBenefitAttr: StringModerableAttr? = null

    @SerializedName("accommodationCapability")
    @Expose
    var accommodationCapability: Boolean? = null

    @SerializedName("accommodationType")
    @Expose
    var accommodationType: AccommodationType? = null

    @SerializedName("scheduleTypeCommentAttr")
    @Expose
    var scheduleTypeCommentAttr: StringModerableAttr? = null

    @SerializedName("publishedDate")
    @Expose
    var publishedDateLong: Long? = null

    /**
     * moderated and deleted are non-null and start at false, while status, moderationComment and
     * rejectionReason below stay null unless the JSON sends them.
     */
    @SerializedName("moderated")
    @Expose
    var moderated = false

    @SerializedName("status")
    @Expose
    var status: ElementStatusType? = null

    @SerializedName("moderationComment")
    @Expose
    var moderationComment: String? = null

    @SerializedName("rejectionReason")
    @Expose
    var rejectionReason: String? = null

    @SerializedName("deleted")
    @Expose
    var deleted = false

    @SerializedName("author")
    @Expose
    var author: Manager? = null

    @SerializedName("averageReplyTimeOnVacancyResponse")
    @Expose
    var averageReplyTimeOnVacancyResponse: Int? = null

    @SerializedName("stateRegion")
    @Expose
    var stateRegion: RegionResponse? = null

    @SerializedName("stateRegionCode")
    @Expose
    var stateRegionCode: String? = null

    @SerializedName("percentageOnVacancyResponse")
    @Expose
    var percentageOnVacancyResponse: Int? = null

    /**
     * The key responses fills responsesCount and has to be a number in the JSON. If an array
     * arrives under this key, Gson throws a JsonSyntaxException and the whole vacancy fails to
     * parse.
     */
    @SerializedName("responses")
    @Expose
    var responsesCount = 0

    @SerializedName("viewingCount")
    @Expose
    var viewingCount = 0

    @SerializedName("createdTimestamp")
    @Expose
    var createdTimestamp: Long? = null

    @SerializedName("modifiedTimestamp")
    @Expose
    var modifiedTimestamp: Long? = null

    /**
     * The key hardSkills_new fills this list of HardSkill. It is separate from the skills property
     * above, which reads SkillDTO objects from the key skills.
     */
    @SerializedName("hardSkills_new")
    @Expose
    var hardSkills: List<HardSkill>? = null

    @SerializedName("vacancyShortJob")
    @Expose
    var vacancyShortJob: VacancyShortJobDTO? = null

    @SerializedName("visibility")
    @Expose
    var visibility: VisibilityType? = null

    /**
     * This property is nullable but starts at false. A missing key leaves it false, while an
     * explicit JSON null replaces it with null, so code that reads it must handle both null and
     * false.
     */
    @SerializedName("isMobilityProgram")
    @Expose
    var isMobilityProgram: Boolean? = false
}
