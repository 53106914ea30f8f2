/*
 * Holds the editable state of one vacancy as an immutable value that moves through a fixed path:
 * the companion `invoke` builds it from a `VacancyModel`, the `with*` methods return adjusted
 * copies, `getErrorFieldId` checks it, and `toVacancyDTO` turns it into the network object. The
 * visibility helpers (`isDisabilityGroupVisible`, `isShiftTypesVisible`, `isCompanyTestVisible`
 * and others) are shared by validation and DTO building, so a field that is hidden is neither
 * required nor sent. `mrot` is never taken from the model, so the minimum-salary check stays off
 * until `withMrot` supplies a non-zero value.
 */
package com.melrazo.core.domain.models.vacancy

import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.EntityState
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.data.network.enums.TransportCompensationType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.enums.WorkingConditionType
import com.melrazo.core.domain.models.Manager
import com.melrazo.core.domain.models.base.BaseParams
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.ManagerModel
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.OtherDocumentsModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.models.median_salary.MedianSalaryParams
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.models.vacancy.dto.*
import com.melrazo.core.extension.*
import com.melrazo.core.presentation.util.Constants
import java.util.Date

/**
 * Defaults describe a fresh vacancy: hidden visibility, permanent employment, one workplace, full
 * schedule and `EXP_0` experience. Being a data class, every change goes through `copy`, and
 * equality compares every field, timestamps included.
 */
data class VacancyParams(
    override val id: String? = null,
    override val localId: Long? = null,
    override val createdTimestamp: Long = System.currentTimeMillis(),
    override val modifiedTimestamp: Long = System.currentTimeMillis(),
    override val publishedDate: Date? = null,
    override val visibility: VisibilityType? = VisibilityType.HIDDEN,
    override val typicalPosition: TypicalPositionModel? = null,
    override val mrot: Int = 0,

    val employmentType: EmploymentType = EmploymentType.PERMANENT_EMPLOYMENT,
    val shortJob: VacancyShortJobModel? = null,
    val company: CompanyModel? = null,
    val region: RegionModel? = null,
    val address: RegionModel? = null,
    val addressLocation: LocationModel? = null,
    val house: String? = null,
    val office: String? = null,
    val metro: List<MetroModel>? = null,
    val addressAdditionalInfo: String? = null,
    val workPlaceOrdinary: Boolean = false,
    val isForeignCitizenAccess: Boolean = false,
    val workPlaceQuota: Boolean = false,
    val socialProtected: List<SocialProtectedModel> = emptyList(),
    val socialProtectedOther: String? = null,
    val disabilityGroup: DisabilityGroupsType? = null,
    val workPlaceSpecial: Boolean = false,
    val specialWorkPlaceDisabilityGroup: DisabilityGroupsType? = null,
    val name: String? = null,
    val profession: ProfessionModel? = null,
    val professionalSphere: ProfessionalSphereModel? = null,
    val workPlaces: Int = 1,
    val hireDate: Date? = null,
    val profStandard: ProfstandardModel? = null,
    val positionResponsibilities: String? = null,
    val qualification: String? = null,
    val hardSkills: List<HardSkillModel> = emptyList(),
    val skillCategories: SkillCategoriesUiModel? = null,
    val experience: VacancyExperienceType = VacancyExperienceType.EXP_0,
    val requiredExperience: Int? = null,
    val maxExperience: Int? = null,
    val otherWorkExperience: Int? = null,
    val education: EducationLevelModel? = null,
    val educationSpeciality: String? = null,
    val academicDegree: AcademicDegreeType? = null,
    val languages: List<LanguageLevelModel> = emptyList(),
    val isRequirementsChanged: Boolean = false,
    val requirements: String? = null,
    val salaryMin: Int? = null,
    val salaryMax: Int? = null,
    val additionalRequirements: String? = null,
    val scheduleType: ScheduleType = ScheduleType.FULL,
    val scheduleTypeComment: String? = null,
    val shiftTypes: List<ShiftType> = emptyList(),
    val busyType: BusyType? = null,
    val workingCondition: WorkingConditionType? = null,
    val premium: PremiumModel? = null,
    val benefits: List<BenefitModel> = emptyList(),
    val benefitDetails: String? = null,
    val trainingDays: Int = 0,
    val retrainingGrantValue: Int = 0,
    val otherBenefit: String? = null,
    val careerPerspective: String? = null,
    val contactPerson: String? = null,
    val contacts: List<ContactModel> = emptyList(),
    val contactAvailableToAll: Boolean = false,
    val detailedInfoAgreement: Boolean = false,
    val otherDocuments: OtherDocumentsModel? = null,
    val companyTest: CompanyTestModel? = null,
    val companyTestRequired: Boolean = false,
    val videoInterviewingMandatory: Boolean = false,
    val videoInterview: CompanyScriptModel? = null,
    val accommodation: AccommodationModel? = null,
    val transportCompensationType: TransportCompensationType? = null,
    val retrainingCondition: String? = null,
    val responsesCount: Int = 0,
    val viewingCount: Int = 0,
    val moderated: Boolean = false,
    val status: ElementStatusType?  = null,
    val state: EntityState = EntityState.NOT_VISIBLE_TO_ANYONE,
    val moderationComment: String? = null,
    val rejectionReason: String? = null,
    val managers: List<ManagerModel> = emptyList(),
    val averageReplyTimeOnResponse: Int? = null,
    val percentageOnResponse: Int? = null,
) : BaseParams {

    // Each call builds a new object from the current snapshot, so it does not follow later copies.
    override val medianSalaryParams get() = MedianSalaryParams(this)

    // Builds a fresh requirements view on every call; `getErrorFieldId` calls it up to four times
    // per check.
    fun getPositionRequirements() = PositionRequirementsModel(this)

    val socialPackage get() = SocialPackageModel(this)

    fun getContactInformation() = ContactInformationModel(this)

    // Only this type and SHORT_TERM_EMPLOYMENT get validation rules in `getErrorFieldId`.
    fun isPermanent() = employmentType == EmploymentType.PERMANENT_EMPLOYMENT

    val isShortJob get() = employmentType == EmploymentType.SHORT_TERM_EMPLOYMENT

    fun isMinor() = employmentType == EmploymentType.RESUME_OF_MINOR_CITIZEN

    // Whether the comment field shows is decided by the schedule type itself; `toVacancyDTO` drops
    // the comment when this is false.
    fun isScheduleTypeCommentVisible() = scheduleType.isScheduleTypeCommentVisible()

    // Shift types apply only to the TURN schedule; otherwise they are neither required nor sent.
    fun isShiftTypesVisible() = scheduleType == ScheduleType.TURN

    // Flags a minimum salary below `mrot` unless the salary is missing, the schedule is part-time,
    // the busy type is PROJECT or `mrot` is 0. Example: with mrot 16000, salaryMin 15000 is
    // flagged, while 16000 is not, because the range excludes its upper end.
    fun isSalaryMinLessMROT(): Boolean {
        return when {
            salaryMin == null -> false
            scheduleType == ScheduleType.PART_TIME -> false
            busyType == BusyType.PROJECT -> false
            mrot == 0 -> false
            else -> {
                // The half-open range starts at 0, so a negative salaryMin is not flagged here.
                salaryMin in 0..<mrot
            }
        }
    }

    // True only when both salaries are present and a positive minimum exceeds the maximum, e.g.
    // 50000 against 40000; equal values pass.
    fun isSalaryMinMoreThanSalaryMax(): Boolean {
        val salaryMinTemp = salaryMin
        val salaryMaxTemp = salaryMax
        return when {
            salaryMinTemp == null -> false
            salaryMaxTemp == null -> false
            // A minimum of 0 never triggers this error, whatever the maximum.
            salaryMinTemp > 0 && salaryMinTemp > salaryMaxTemp -> true
            else -> false
        }
    }

    // Flags a positive minimum under a ninth of the maximum. Example: max 100000 gives 100000 / 9
    // = 11111, so min 11000 is flagged and min 11111 is not.
    fun isSalaryMinMuchLessThanSalaryMax(): Boolean {
        val salaryMinTemp = salaryMin
        val salaryMaxTemp = salaryMax
        return when {
            salaryMinTemp == null -> false
            salaryMaxTemp == null -> false
            // the maximum is divided as an integer
            salaryMinTemp > 0 && salaryMinTemp.toFloat() < salaryMaxTemp / 9 -> true

            else -> false
        }
    }

    // Either side at or above 1,000,000 triggers the error; the bound is inclusive and needs only
    // one non-null value.
    fun isSalaryMinAndSalaryMaxBigger(): Boolean {
        val salaryMinTemp = salaryMin
        val salaryMaxTemp = salaryMax
        return when {
            salaryMinTemp != null && salaryMinTemp >= Constants.MAX_SALARY_IN_RUBLES -> true
            salaryMaxTemp != null && salaryMaxTemp >= Constants.MAX_SALARY_IN_RUBLES -> true

            else -> false
        }
    }

    // The disability group becomes required (quota or short job) and is sent only while some
    // social category is a disabled person.
    fun isDisabilityGroupVisible() = socialProtected.any {
        it.isDisabledPerson
    }

    // Drives both the requirement for `socialProtectedOther` and whether its text is sent.
    fun isSocialProtectedOtherVisible() = socialProtected.any { it.isOtherCategoriesOfCitizens() }

    // Only permanent vacancies can show the test. With more than one social category it is shown.
    // With zero or one, `singleOrNull` finds the lone matching entry, so the test is hidden only
    // when the sole category is a released prisoner. An empty list gives null and the test is
    // shown.
    fun isCompanyTestVisible() = when {
        isPermanent() && socialProtected.size > 1 -> true

        isPermanent() -> socialProtected.singleOrNull {
            it.isReleasedFromPrison()
        } == null

        else -> false
    }

    /**
    @return первый найденный id ошибки
     **/
    override val errorFieldId: String? get() {
        // Rules are checked in order and the first failure wins, so moving a line changes which
        // field is reported when several are invalid. Any employment type other than permanent or
        // short-term always returns null.
        return when (employmentType) {
            EmploymentType.PERMANENT_EMPLOYMENT -> {
                when {
                    region == null -> REGION_REQUIRED_FIELD_ID
                    address == null -> ADDRESS_REQUIRED_FIELD_ID
                    house.isNullOrEmpty() -> HOUSE_REQUIRED_FIELD_ID
                    // Reached only with a non-empty house, after the emptiness check above, and
                    // `isHouseAllowedCharacters` then checks its characters.
                    !house.isNullOrEmpty() && !house.isHouseAllowedCharacters() -> HOUSE_PROHIBITED_CHARACTERS_ERROR_FIELD_ID
                    // Office is optional: it is checked only when something was entered.
                    !office.isNullOrEmpty() && !office.isHouseAllowedCharacters() -> OFFICE_PROHIBITED_CHARACTERS_ERROR_FIELD_ID
                    // At least one workplace kind (ordinary, quota or special) must be chosen.
                    !workPlaceOrdinary && !workPlaceQuota && !workPlaceSpecial -> WORK_PLACE_REQUIRED_FIELD_ID
                    // Quota workplaces need at least one social category, and the two lines below
                    // add the text and group those categories call for.
                    workPlaceQuota && socialProtected.isEmpty() -> SOCIAL_PROTECTED_REQUIRED_FIELD_ID
                    workPlaceQuota && isSocialProtectedOtherVisible() && socialProtectedOther.isNullOrEmpty() -> SOCIAL_PROTECTED_OTHER_REQUIRED_FIELD_ID
                    workPlaceQuota && isDisabilityGroupVisible() && disabilityGroup == null -> DISABILITY_GROUP_REQUIRED_FIELD_ID
                    // The special-workplace group is required only when the special kind is
                    // chosen, independent of the quota rules.
                    workPlaceSpecial && specialWorkPlaceDisabilityGroup == null -> SPECIAL_WORK_PLACE_GROUP_REQUIRED_FIELD_ID
                    name.isNullOrEmpty() -> NAME_REQUIRED_FIELD_ID
                    profession == null -> PROFESSION_REQUIRED_FIELD_ID
                    professionalSphere == null -> PROFESSIONAL_SPHERE_REQUIRED_FIELD_ID
                    workPlaces <= 0 -> WORK_PLACES_REQUIRED_FIELD_ID
                    positionResponsibilities.isNullOrEmpty() -> RESPONSIBILITY_REQUIRED_FIELD_ID
                    getPositionRequirements().isQualificationEmpty() -> QUALIFICATION_REQUIRED_FIELD_ID
                    getPositionRequirements().isWorkExperienceOtherEmpty() -> EXPERIENCE_OTHER_REQUIRED_FIELD_ID
                    getPositionRequirements().isEducationNull() -> EDUCATION_REQUIRED_FIELD_ID
                    getPositionRequirements().isRequirementsEmpty() -> REQUIREMENTS_REQUIRED_FIELD_ID
                    isScheduleTypeCommentVisible() && scheduleTypeComment.isNullOrEmpty() -> SCHEDULE_TYPE_COMMENT_REQUIRED_FIELD_ID
                    isShiftTypesVisible() && shiftTypes.isEmpty() -> SHIFT_TYPES_REQUIRED_FIELD_ID
                    // The missing-salary check comes before the salary consistency checks, so
                    // their null branches only matter when they are called from elsewhere.
                    salaryMin == null -> SALARY_MIN_REQUIRED_FIELD_ID
                    // Order of salary errors: below mrot, min above max, min far below max, then
                    // the million threshold.
                    isSalaryMinLessMROT() -> SALARY_MIN_MROT_ERROR_FIELD_ID
                    isSalaryMinMoreThanSalaryMax() -> SALARY_MIN_MORE_SALARY_MAX_ERROR_FIELD_ID
                    isSalaryMinMuchLessThanSalaryMax() -> SALARY_MIN_MUCH_LESS_ERROR_FIELD_ID
                    isSalaryMinAndSalaryMaxBigger() -> SALARY_MIN_BIGGER_ERROR_FIELD_ID
                    // A null `otherDocuments` passes; only an existing, invalid one fails.
                    // `invoke` always supplies a non-null default.
                    otherDocuments?.isValid() == false -> OTHER_DOCUMENTS_REQUIRED_FIELD_ID
                    // Permanent vacancies also check benefit details; the short-term branch has no
                    // such rule.
                    socialPackage.isBenefitDetailsErrorVisible() -> BENEFIT_DETAILS_REQUIRED_FIELD_ID
                    getContactInformation().isContactPersonErrorVisible -> CONTACT_PERSON_REQUIRED_FIELD_ID
                    getContactInformation().isPhoneErrorVisible -> PHONE_REQUIRED_FIELD_ID
                    else -> null
                }
            }

            // Short-term jobs check name and short-job data before the address, and use their own
            // SHORT_JOB ids for those fields.
            EmploymentType.SHORT_TERM_EMPLOYMENT -> {
                when {
                    name.isNullOrEmpty() -> SHORT_JOB_NAME_REQUIRED_FIELD_ID
                    professionalSphere == null -> SHORT_JOB_PROFESSIONAL_SPHERE_REQUIRED_FIELD_ID
                    shortJob?.busyKind == null -> SHORT_JOB_BUSY_KIND_REQUIRED_FIELD_ID
                    shortJob?.category == null -> SHORT_JOB_CATEGORY_REQUIRED_FIELD_ID
                    salaryMin == null -> SHORT_JOB_SALARY_MIN_REQUIRED_FIELD_ID
                    shortJob?.paymentMethod == null -> SHORT_JOB_PAYMENT_METHOD_REQUIRED_FIELD_ID
                    // This branch is reached only when `shortJob?.paymentMethod` was non-null,
                    // which means `shortJob` is non-null here without a safe call.
                    shortJob.dateStart == null -> SHORT_JOB_DATE_START_REQUIRED_FIELD_ID
                    shortJob.dateStop == null -> SHORT_JOB_DATE_STOP_REQUIRED_FIELD_ID
                    region == null -> SHORT_JOB_REGION_REQUIRED_FIELD_ID
                    address == null -> SHORT_JOB_ADDRESS_REQUIRED_FIELD_ID
                    house.isNullOrEmpty() -> SHORT_JOB_HOUSE_REQUIRED_FIELD_ID
                    !house.isNullOrEmpty() && !house.isHouseAllowedCharacters() -> SHORT_JOB_HOUSE_PROHIBITED_CHARACTERS_ERROR_FIELD_ID
                    // Unlike the permanent branch, these social-category rules do not depend on
                    // `workPlaceQuota`.
                    isSocialProtectedOtherVisible() && socialProtectedOther.isNullOrEmpty() -> SHORT_JOB_SOCIAL_PROTECTED_OTHER_REQUIRED_FIELD_ID
                    isDisabilityGroupVisible() && disabilityGroup == null -> SHORT_JOB_DISABILITY_GROUP_REQUIRED_FIELD_ID
                    // Requirement checks reuse the permanent ids, so the same id can come from
                    // either branch.
                    getPositionRequirements().isQualificationEmpty() -> QUALIFICATION_REQUIRED_FIELD_ID
                    getPositionRequirements().isWorkExperienceOtherEmpty() -> EXPERIENCE_OTHER_REQUIRED_FIELD_ID
                    getPositionRequirements().isEducationNull() -> EDUCATION_REQUIRED_FIELD_ID
                    getPositionRequirements().isRequirementsEmpty() -> REQUIREMENTS_REQUIRED_FIELD_ID
                    otherDocuments?.isValid() == false -> OTHER_DOCUMENTS_REQUIRED_FIELD_ID
                    getContactInformation().isContactPersonErrorVisible -> CONTACT_PERSON_REQUIRED_FIELD_ID
                    getContactInformation().isPhoneErrorVisible -> PHONE_REQUIRED_FIELD_ID
                    else -> null
                }
            }

            else -> null
        }
    }

    // Returns a copy that carries the given local id and is otherwise unchanged.
    fun withLocalId(localId: Long): VacancyParams {
        return copy(localId = localId)
    }

    // Must be applied before validation for the minimum-salary rule to have any effect, since
    // `mrot` is never read from the model.
    fun withMrot(mrot: Int): VacancyParams {
        return copy(mrot = mrot)
    }

    // Replaces region, address, house, office and additional info with the company's legal
    // address. A null company clears them all, and contact person is always taken from the user.
    // Contacts already on the vacancy are kept.
    fun withCompanyAndUserInfo(
        company: CompanyModel?,
        user: CommonUserModel,
    ): VacancyParams {
        val region = company?.stateRegion
        val address = company?.legalAddress
        // `legalHouse` wins; `legalAddrHouse` is used only when it is null.
        val house = company?.legalHouse ?: company?.legalAddrHouse
        val office = company?.legalOffice
        // a house value longer than 10 characters goes to the additional address info
        val addressAdditionalInfo = company?.legalAddrHouse
            ?.takeIf {
                // Only a value longer than 10 characters (11 or more) is copied. When `legalHouse`
                // is null, the same long string ends up in both `house` and
                // `addressAdditionalInfo`.
                it.length > 10
            }
        val contactPerson = user.userRvr?.contactPerson
        // An empty list counts as unset, so user contacts fill it. If the user has none, the
        // result is an empty list.
        val contacts = this.contacts.takeIf {
            it.isNotEmpty()
        } ?: user.userRvr?.contacts ?: emptyList()

        return copy(
            company = company,
            region = region,
            address = address,
            house = house,
            office = office,
            addressAdditionalInfo = addressAdditionalInfo,
            contactPerson = contactPerson,
            contacts = contacts,
        )
    }

    // Choosing short-term always starts a blank `VacancyShortJobModel`, discarding earlier
    // short-job data even if the type was already short-term. Any other type drops short-job data.
    fun withEmploymentType(type: EmploymentType): VacancyParams {
        return copy(
            employmentType = type,
            shortJob = if (type == EmploymentType.SHORT_TERM_EMPLOYMENT) {
                VacancyShortJobModel()
            } else {
                null
            },
        )
    }

    // Each argument defaults to the current value, so a caller can change one of them.
    // `requiredExperience` takes the explicit other experience if given, otherwise `type.min`.
    // `maxExperience` always follows `type.max`.
    fun withExperience(
        type: VacancyExperienceType = experience,
        otherWorkExperience: Int? = this.otherWorkExperience,
    ): VacancyParams {
        return copy(
            experience = type,
            requiredExperience = otherWorkExperience ?: type.min,
            maxExperience = type.max,
            otherWorkExperience = otherWorkExperience,
        )
    }

    // Builds a mutable DTO field by field. Inputs hidden by the visibility helpers are sent as
    // null, so values left in hidden fields are not sent. The author is a bare `Manager` carrying
    // only the given id.
    fun toVacancyDTO(managerId: String): VacancyDTO {
        return VacancyDTO().also { vacancy ->
            vacancy.id = id
            vacancy.author = Manager().apply {
                id = managerId
            }
            // The short job is converted first and then discarded unless the employment type is
            // short-term.
            vacancy.vacancyShortJob = shortJob
                ?.toVacancyShortJobDTO()
                .takeIf {
                    employmentType == EmploymentType.SHORT_TERM_EMPLOYMENT
                }
            vacancy.stateRegion = region?.toRegionResponse()
            vacancy.address = address?.toRegionResponse()
            // An empty name is sent as null.
            vacancy.vacancyName = name?.takeIf { it.isNotEmpty() }
            vacancy.typicalPosition = typicalPosition?.toTypicalPosition()
            vacancy.profession = profession?.toProfession()
            vacancy.professionalSphere = professionalSphere?.toProfessionalSphere()
            vacancy.profStandard = profStandard?.toProfstandard()
            // Missing salaries go out as 0, mirroring `invoke`, which reads non-positive salaries
            // back as null.
            vacancy.salaryMin = salaryMin ?: 0
            vacancy.salaryMax = salaryMax ?: 0
            vacancy.company = company?.toCompany()
            vacancy.vacancyAddressHouse = house
            vacancy.vacancyAddressOffice = office
            // An empty metro list is sent as null rather than an empty list.
            vacancy.metro = metro?.takeIf { it.isNotEmpty() }?.map { it.toMetroResponse() }
            vacancy.vacancyAddressAdditionalInfo = addressAdditionalInfo
            vacancy.workPlaceOrdinary = workPlaceOrdinary
            vacancy.isForeignCitizenAccess = isForeignCitizenAccess
            vacancy.workPlaceQuota = workPlaceQuota
            vacancy.additionalRequirements = additionalRequirements
            vacancy.scheduleType = scheduleType.toWorkScheduleTypeDTO()
            // `takeIf` is applied to the possibly null comment; the comment is kept only while the
            // schedule shows it.
            vacancy.scheduleTypeComment = scheduleTypeComment.takeIf { isScheduleTypeCommentVisible() }
            vacancy.shifts = shiftTypes.takeIf { isShiftTypesVisible() }
            vacancy.busyType = busyType
            vacancy.workingCondition = workingCondition?.toWorkingConditionDTO()
            // A single premium is split into three DTO fields; with no premium all three are null.
            vacancy.additionalPremium = premium?.amount
            vacancy.bonusType = premium?.bonusType
            vacancy.premiumMeasure = premium?.measureType
            vacancy.workPlaces = workPlaces
            vacancy.hireDate = hireDate
            vacancy.benefits = benefits.takeIf { it.isNotEmpty() }?.map { it.toVacancyBenefit() }
            // Details are sent only when some selected benefit is the "other" kind.
            vacancy.vacancyBenefitDetails = benefitDetails.takeIf { benefits.any { it.isOther() } }
            // Zero training days and a zero grant value are sent as null.
            vacancy.trainingDays = trainingDays.takeIf { it > 0 }
            vacancy.retrainingGrantValue = retrainingGrantValue.takeIf { it > 0 }
            vacancy.otherVacancyBenefit = otherBenefit
            vacancy.careerPerspective = careerPerspective
            vacancy.contactPerson = contactPerson
            // Unlike benefits, contacts go out as a list even when it is empty.
            vacancy.contacts = contacts.map {
                it.toContactDTO()
            }
            vacancy.contactAvailableToAll = contactAvailableToAll
            vacancy.detailedInfoAgreement = detailedInfoAgreement
            vacancy.positionRequirements = requirements
            vacancy.positionResponsibilities = positionResponsibilities
            vacancy.qualification = qualification
            // Recomputed from `experience` and `otherWorkExperience` rather than read from
            // `requiredExperience`, using the same formula as `withExperience`.
            vacancy.requiredExperience = otherWorkExperience ?: experience.min
            vacancy.maxExperience = experience.max

            // An empty selection is sent as null.
            vacancy.socialProtected = socialProtected
                .takeIf { it.isNotEmpty() }
                ?.map { it.toSocialProtected() }

            vacancy.socialProtectedOther = 
                socialProtectedOther.takeIf {
                    isSocialProtectedOtherVisible()
                }

            // The group is sent only while a disabled-person category is selected, even if a value
            // was left from before.
            vacancy.disabilityGroup = disabilityGroup
                .takeIf {
                    isDisabilityGroupVisible()
                }
                ?.toDisabilityGroupDTO()
            vacancy.workPlaceSpecial = workPlaceSpecial
            // The special-workplace group is sent only when the special kind is chosen.
            vacancy.specialWorkPlaceGroup = specialWorkPlaceDisabilityGroup
                .takeIf {
                    workPlaceSpecial
                }
                ?.toDisabilityGroupDTO()
            vacancy.education = education?.toEducationLevelDTO()
            vacancy.educationSpeciality = educationSpeciality
            vacancy.academicDegree = academicDegree
            // Languages are sent as a list even when empty.
            vacancy.requiredLangs = languages.map {
                it.toLanguageKnowledge()
            }
            vacancy.hardSkills = hardSkills.takeIf { it.isNotEmpty() }
                ?.map {
                    it.toHardSkill()
                }
            vacancy.skills = skillCategories?.toSkillDTO()
            vacancy.medicalDocument = otherDocuments?.medicalDocument
            vacancy.typeMedicalCertificate = otherDocuments?.medicalCertificate
            // With no other-documents data the medical book flag is sent as false rather than
            // null.
            vacancy.needMedcard = otherDocuments?.hasMedicalBook ?: false
            vacancy.requiredCertificates = otherDocuments?.certs

            // Licenses are sent only for permanent or short-term vacancies, and an empty set
            // becomes null.
            vacancy.requiredDriveLicense = otherDocuments
                ?.driverLicense
                ?.takeIf { isPermanent() || isShortJob }
                ?.toList()
                ?.takeIf(List<*>::isNotEmpty)

            // The test and its mandatory flag are both cut when `isCompanyTestVisible` is false,
            // so a hidden test is never required.
            vacancy.companyTest = companyTest
                ?.takeIf { isCompanyTestVisible() }
                ?.toCompanyTestDTO()
            vacancy.testingMandatory = isCompanyTestVisible() && companyTestRequired
            vacancy.videoInterviewingMandatory = videoInterviewingMandatory
            // Script id and script object both come from `videoInterview`; with none, both are
            // null.
            vacancy.companyScriptId = videoInterview?.id
            vacancy.companyScript = videoInterview?.toCompanyScriptDTO()
            vacancy.accommodationCapability = accommodation?.capability
            vacancy.accommodationType = accommodation?.type
            // NO_VALUE is sent as null.
            vacancy.transportCompensationType = transportCompensationType.takeIf {
                it != TransportCompensationType.NO_VALUE
            }
            vacancy.retrainingCondition = retrainingCondition
            vacancy.visibility = visibility
            vacancy.managers = managers.map {
                it.toManager()
            }
        }
    }

    // `invoke` makes `VacancyParams(model)` read like a constructor call.
    companion object {
        operator fun invoke(
            model: VacancyModel,
        ): VacancyParams {
            // Null model lists become empty lists and missing other documents become a default
            // model. An empty id becomes null. `mrot` keeps its default 0. `otherWorkExperience`
            // is filled from the model's `requiredExperience` only for EXP_4, whose value is typed in.
            return VacancyParams(
                id = model.id
                    ?.takeIf(String::isNotEmpty),
                localId = model.localId,
                createdTimestamp = model.createdTimestamp,
                modifiedTimestamp = model.modifiedTimestamp,
                publishedDate = model.publishedDate,
                visibility = model.visibility,
                employmentType = model.employmentType,
                shortJob = model.shortJob,
                company = model.company,
                region = model.region,
                address = model.address,
                addressLocation = model.addressLocation,
                house = model.house,
                office = model.office,
                metro = model.metro,
                addressAdditionalInfo = model.addressAdditionalInfo,
                workPlaceOrdinary = model.workPlaceOrdinary,
                isForeignCitizenAccess = model.isForeignCitizenAccess,
                workPlaceQuota = model.workPlaceQuota,
                socialProtected = model.socialProtected
                    ?: emptyList(),
                socialProtectedOther = model.socialProtectedOther,
                disabilityGroup = model.disabilityGroup,
                workPlaceSpecial = model.workPlaceSpecial,
                specialWorkPlaceDisabilityGroup = model.specialWorkPlaceDisabilityGroup,
                name = model.name,
                typicalPosition = model.typicalPosition,
                profession = model.profession,
                professionalSphere = model.professionalSphere,
                workPlaces = model.workPlaces,
                hireDate = model.hireDate,
                profStandard = model.profStandard,
                additionalRequirements = model.additionalRequirements,
                scheduleType = model.scheduleType,
                scheduleTypeComment = model.scheduleTypeComment,
                shiftTypes = model.shiftTypes
                    ?: emptyList(),
                busyType = model.busyType,
                workingCondition = model.workingCondition,
                premium = model.premium,
                benefits = model.benefits
                    ?: emptyList(),
                benefitDetails = model.benefitDetails,
                trainingDays = model.trainingDays,
                retrainingGrantValue = model.retrainingGrantValue,
                otherBenefit = model.otherBenefit,
                careerPerspective = model.careerPerspective,
                contactPerson = model.contactPerson,
                contacts = model.contacts
                    ?: emptyList(),
                contactAvailableToAll = model.contactAvailableToAll,
                detailedInfoAgreement = model.detailedInfoAgreement,
                requirements = model.requirements,
                positionResponsibilities = model.positionResponsibilities,
                qualification = model.qualification,
                experience = model.experience,
                requiredExperience = model.requiredExperience,
                maxExperience = model.maxExperience,
                otherWorkExperience = model.requiredExperience
                    ?.takeIf { model.experience == VacancyExperienceType.EXP_4 },
                salaryMin = model.salary?.min
                    ?.takeIf {
                        // Non-positive salaries become null, so validation reports them as missing
                        // rather than as a bad range.
                        it > 0
                    },
                salaryMax = model.salary?.max
                    ?.takeIf {
                        it > 0
                    },
                education = model.education,
                educationSpeciality = model.educationSpeciality,
                academicDegree = model.academicDegree,
                languages = model.languages
                    ?: emptyList(),
                hardSkills = model.hardSkills
                    ?: emptyList(),
                skillCategories = model.skillCategories,
                otherDocuments = model.otherDocuments
                    ?: OtherDocumentsModel(),
                companyTest = model.companyTest,
                companyTestRequired = model.companyTestRequired,
                videoInterviewingMandatory = model.videoInterviewingMandatory,
                videoInterview = model.videoInterview,
                accommodation = model.accommodation,
                transportCompensationType = model.transportCompensationType,
                retrainingCondition = model.retrainingCondition,
                responsesCount = model.responsesCount,
                viewingCount = model.viewingCount,
                moderated = model.moderated,
                status = model.status,
                state = model.state,
                moderationComment = model.moderationComment,
                rejectionReason = model.rejectionReason,
                managers = model.managers,
                averageReplyTimeOnResponse = model.averageReplyTimeOnResponse,
                percentageOnResponse = model.percentageOnResponse,
            )
        }

        /**
         * These ids are what `getErrorFieldId` returns. An id with "@" keeps the field name before
         * it and names the error kind after it, as in "salaryMin@mrotError".
         */
        const val REGION_REQUIRED_FIELD_ID = "region"
        const val ADDRESS_REQUIRED_FIELD_ID = "address"

        const val HOUSE_REQUIRED_FIELD_ID = "house"
        const val OFFICE_PROHIBITED_CHARACTERS_ERROR_FIELD_ID = "office@prohibitedCharactersError"
        const val HOUSE_PROHIBITED_CHARACTERS_ERROR_FIELD_ID = "house@prohibitedCharactersError"

        const val WORK_PLACE_REQUIRED_FIELD_ID = "workPlace"
        const val SOCIAL_PROTECTED_REQUIRED_FIELD_ID = "socialProtected"
        const val SOCIAL_PROTECTED_OTHER_REQUIRED_FIELD_ID = "socialProtectedOther"
        const val DISABILITY_GROUP_REQUIRED_FIELD_ID = "disabilityGroup"
        const val SPECIAL_WORK_PLACE_GROUP_REQUIRED_FIELD_ID = "specialWorkPlaceGroup"
        const val NAME_REQUIRED_FIELD_ID = "name"
        const val PROFESSION_REQUIRED_FIELD_ID = "profession"
        const val PROFESSIONAL_SPHERE_REQUIRED_FIELD_ID = "professionalSphere"
        const val WORK_PLACES_REQUIRED_FIELD_ID = "workPlaces"
        const val RESPONSIBILITY_REQUIRED_FIELD_ID = "responsibility"
        const val QUALIFICATION_REQUIRED_FIELD_ID = "qualification"
        const val EXPERIENCE_OTHER_REQUIRED_FIELD_ID = "experienceOther"
        const val EDUCATION_REQUIRED_FIELD_ID = "education"
        const val REQUIREMENTS_REQUIRED_FIELD_ID = "requirements"
        const val SCHEDULE_TYPE_COMMENT_REQUIRED_FIELD_ID = "scheduleTypeComment"
        const val SHIFT_TYPES_REQUIRED_FIELD_ID = "shiftTypes"

        const val SALARY_MIN_REQUIRED_FIELD_ID = "salaryMin"
        const val SALARY_MIN_MROT_ERROR_FIELD_ID = "salaryMin@mrotError"
        const val SALARY_MIN_MORE_SALARY_MAX_ERROR_FIELD_ID = "salaryMin@moreSalaryMaxError"
        const val SALARY_MIN_MUCH_LESS_ERROR_FIELD_ID = "salaryMin@muchLessError"
        const val SALARY_MIN_BIGGER_ERROR_FIELD_ID = "salaryMin@biggerError"

        const val OTHER_DOCUMENTS_REQUIRED_FIELD_ID = "otherDocuments"
        const val BENEFIT_DETAILS_REQUIRED_FIELD_ID = "benefitDetails"
        const val CONTACT_PERSON_REQUIRED_FIELD_ID = "contactPerson"
        const val PHONE_REQUIRED_FIELD_ID = "phone"

        /**
         * Short-term jobs use these separate ids for the fields they check first; requirement,
         * document and contact checks reuse the shared ids above.
         */
        const val SHORT_JOB_NAME_REQUIRED_FIELD_ID = "shortJobName"
        const val SHORT_JOB_PROFESSIONAL_SPHERE_REQUIRED_FIELD_ID = "shortJobProfessionalSphere"
        const val SHORT_JOB_BUSY_KIND_REQUIRED_FIELD_ID = "shortJobBusyKind"
        const val SHORT_JOB_CATEGORY_REQUIRED_FIELD_ID = "shortJobCategory"
        const val SHORT_JOB_SALARY_MIN_REQUIRED_FIELD_ID = "shortJobSalaryMin"
        const val SHORT_JOB_PAYMENT_METHOD_REQUIRED_FIELD_ID = "shortJobPaymentMethod"
        const val SHORT_JOB_DATE_START_REQUIRED_FIELD_ID = "shortJobDateStart"
        const val SHORT_JOB_DATE_STOP_REQUIRED_FIELD_ID = "shortJobDateStop"

        const val SHORT_JOB_REGION_REQUIRED_FIELD_ID = "shortJobRegion"
        const val SHORT_JOB_ADDRESS_REQUIRED_FIELD_ID = "shortJobAddress"
        const val SHORT_JOB_HOUSE_REQUIRED_FIELD_ID = "shortJobHouse"
        const val SHORT_JOB_HOUSE_PROHIBITED_CHARACTERS_ERROR_FIELD_ID = "shortJobHouse@prohibitedCharactersError"
        const val SHORT_JOB_SOCIAL_PROTECTED_OTHER_REQUIRED_FIELD_ID = "shortJobSocialProtectedOther"
        const val SHORT_JOB_DISABILITY_GROUP_REQUIRED_FIELD_ID = "shortJobDisabilityGroup"
    }
}
