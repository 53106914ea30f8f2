/*
 * Holds a vacancy in its older version-one shape and turns it into the current VacancyParams
 * model. The data class gives every field a default, so a partly filled record still builds: a
 * fresh instance is hidden, visible to no one, unmoderated, has one work place and empty lists.
 * Its one conversion method copies most fields across unchanged and maps the version-one schedule,
 * busy, language and drive license types to their current forms. It also fills fields the old
 * shape lacks with fixed values and folds the medical book flag and drive licenses into one
 * documents object.
 */
package com.melrazo.core.domain.models.vacancy.old.v1

import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.data.network.enums.EducationType
import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.EntityState
import com.melrazo.core.data.network.enums.MedicalDocumentType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.TransportCompensationType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.ManagerModel
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.OtherDocumentsModel
import com.melrazo.core.domain.models.cv.old.v1.BusyTypeV1
import com.melrazo.core.domain.models.cv.old.v1.DriveLicenseTypeV1
import com.melrazo.core.domain.models.cv.old.v1.LanguageLevelModelV1
import com.melrazo.core.domain.models.cv.old.v1.ScheduleTypeV1
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.vacancy.AccommodationModel
import com.melrazo.core.domain.models.vacancy.BenefitModel
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.models.vacancy.LocationModel
import com.melrazo.core.domain.models.vacancy.MetroModel
import com.melrazo.core.domain.models.vacancy.PremiumModel
import com.melrazo.core.domain.models.vacancy.PriorityCategoryModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.SocialProtectedModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.models.vacancy.VacancyExperienceType
import com.melrazo.core.domain.models.vacancy.VacancyParams
import java.util.Date

/**
 * The modifiedTimestamp default is evaluated when each instance is constructed, so two records
 * built at different moments differ in it and are not equal as data class values. A copy() keeps
 * the source timestamp unless a new one is passed.
 */
data class VacancyParamsV1 (
    val id: String? = null,
    val localId: Long? = null,
    val modifiedTimestamp: Long = System.currentTimeMillis(),
    val publishedDate: Date? = null,
    val visibility: VisibilityType? = VisibilityType.HIDDEN,
    val typicalPosition: TypicalPositionModel? = null,
    val name: String? = null,
    val profession: ProfessionModel? = null,
    val professionalSphere: ProfessionalSphereModel? = null,
    val profStandard: ProfstandardModel? = null,
    val salaryMin: Int? = null,
    val salaryMax: Int? = null,
    val company: CompanyModel? = null,
    val region: RegionModel? = null,
    val address: RegionModel? = null,
    val addressLocation: LocationModel? = null,
    val house: String? = null,
    val metro: List<MetroModel>? = null,
    val addressAdditionalInfo: String? = null,
    val additionalRequirements: String? = null,
    val scheduleType: ScheduleTypeV1? = null,
    val busyType: BusyTypeV1? = null,
    val premium: PremiumModel? = null,
    val workPlaces: Int = 1, // Кол-во мест
    val benefits: List<BenefitModel> = listOf(),
    val otherBenefit: String? = null,
    val careerPerspective: String? = null,
    val contactPerson: String? = null,
    val contacts: List<ContactModel> = listOf(),
    val contactAvailableToAll: Boolean = false,
    val responsibilities: String? = null,
    val requirements: String? = null,
    val priorityCategory: PriorityCategoryModel? = null,
    val requiredExperience: Int? = null,
    val socialProtected: List<SocialProtectedModel> = listOf(),
    val quoted: Boolean = false,
    val education: EducationType? = null,
    val languages: List<LanguageLevelModelV1> = listOf(),
    val hardSkills: List<HardSkillModel> = listOf(),
    val skillCategories: SkillCategoriesUiModel? = null,
    val medBook: Boolean = false, // "Медицинская книжка"
    val requiredCertificates: String? = null, // "Наличие дополнительных документов об образовании"
    val driveLicenses: List<DriveLicenseTypeV1> = listOf(),
    val companyTest: CompanyTestModel? = null,
    val companyTestRequired: Boolean = false,
    val accommodation: AccommodationModel? = null, // Предоставление жилья
    val transportCompensationType: TransportCompensationType? = null, // Компенсация транспорта
    val retraining: RetrainingModelV1? = null, // Переобучение
    val retrainingCondition: String? = null, // Условия переобучения
    val viewingCount: Int = 0,
    // Одобрена ли вакансия модератором
    val moderated: Boolean = false,
    val status: ElementStatusType? = null,
    val state: EntityState = EntityState.NOT_VISIBLE_TO_ANYONE,
    val moderationComment: String? = null,
    val rejectionReason: String? = null,
    // Список менеджеров, которые в зоне ответственности вакансии
    val managers: List<ManagerModel> = listOf(),
    val averageReplyTimeOnResponse: Int? = null,
    val percentageOnResponse: Int? = null,
) {
    // The result gets two timestamps. modificationTimestamp is the moment of conversion, while the
    // stored modifiedTimestamp is carried over as lastModifiedTime. So two calls on the same
    // object give results that can differ in modificationTimestamp, and lastModifiedTime never
    // changes between calls.
    fun toVacancyParams(): VacancyParams {
        // Some target fields do not come from this record. employmentType is always
        // PERMANENT_EMPLOYMENT, and experienceType is always EXP_0 whatever requiredExperience
        // holds; requiredExperience is copied separately. scheduleType falls back to
        // ScheduleType.FULL when the old value is null or converts to null, but a null busyType
        // stays null. Languages are converted one by one, so an empty list gives an empty list.
        return VacancyParams(
            id = id,
            localId = localId,
            createdTimestamp = System.currentTimeMillis(),
            modifiedTimestamp = modifiedTimestamp,
            publishedDate = publishedDate,
            visibility = visibility,
            typicalPosition = typicalPosition,
            employmentType = EmploymentType.PERMANENT_EMPLOYMENT,
            company = company,
            region = region,
            address = address,
            addressLocation = addressLocation,
            house = house,
            metro = metro,
            addressAdditionalInfo = addressAdditionalInfo,
            socialProtected = socialProtected,
            name = name,
            profession = profession,
            professionalSphere = professionalSphere,
            workPlaces = workPlaces,
            profStandard = profStandard,
            hardSkills = hardSkills,
            skillCategories = skillCategories,
            experience = VacancyExperienceType.EXP_0,
            requiredExperience = requiredExperience,
            languages = languages.map { it.toLanguageLevelModel() },
            requirements = requirements,
            salaryMin = salaryMin,
            salaryMax = salaryMax,
            additionalRequirements = additionalRequirements,
            scheduleType = scheduleType?.toScheduleType() ?: ScheduleType.FULL,
            busyType = busyType?.toBusyType(),
            premium = premium,
            benefits = benefits,
            otherBenefit = otherBenefit,
            careerPerspective = careerPerspective,
            contactPerson = contactPerson,
            contacts = contacts,
            contactAvailableToAll = contactAvailableToAll,
            otherDocuments = if (medBook || driveLicenses.isNotEmpty()) {
                // Built when at least one kind of document is required. For example, medBook true
                // with no licenses gives a medBook set holding only MEDICAL_BOOK and an empty
                // driveLicenses set. medBook false with two licenses gives an empty medBook set
                // and the converted licenses.
                OtherDocumentsModel(
                    medicalDocuments = if (medBook) setOf(MedicalDocumentType.MEDICAL_BOOK) else emptySet(),
                    driverLicense = driveLicenses.mapNotNull {
                        // mapNotNull drops every license whose conversion gives null, and toSet
                        // then removes duplicates. So two equal entries plus one that converts to
                        // null yield a set of one. If medBook is false and every license converts
                        // to null, the object is still created, with both sets empty.
                        it.toDriveLicenseType()
                    }.toSet()
                )
            } else {
                // When medBook is false and driveLicenses is empty, documentsToHave is null rather
                // than an object holding two empty sets.
                null
            },
            companyTest = companyTest,
            companyTestRequired = companyTestRequired,
            accommodation = accommodation,
            transportCompensationType = transportCompensationType,
            retrainingCondition = retrainingCondition,
            viewingCount = viewingCount,
            moderated = moderated,
            status = status,
            state = state,
            moderationComment = moderationComment,
            rejectionReason = rejectionReason,
            managers = managers,
            averageReplyTimeOnResponse = averageReplyTimeOnResponse,
            percentageOnResponse = percentageOnResponse,
        )
    }
}
