/*
 * Describes a job vacancy as one immutable Parcelable value, so it can be passed between Android
 * components. It is built in three ways: invoke maps a network VacancyDTO, the secondary
 * constructor rebuilds a stored record from a local id, an optional server id, a sync flag and
 * VacancyParams, and testInstance returns fixed sample data. All three paths turn missing inputs
 * into the same defaults: an empty id, HIDDEN visibility, NO_VALUE transport compensation and a
 * blank CompanyModel. The body properties state, isVisible and selected are not constructor
 * parameters, so data-class equality, hashCode, toString and copy ignore them.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcelable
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
import com.melrazo.core.domain.models.base.BaseModel
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.ManagerModel
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.OtherDocumentsModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.domain.models.vacancy.dto.additionalRequirements
import com.melrazo.core.domain.models.vacancy.dto.careerPerspective
import com.melrazo.core.domain.models.vacancy.dto.contactPerson
import com.melrazo.core.domain.models.vacancy.dto.educationSpeciality
import com.melrazo.core.domain.models.vacancy.dto.hireDate
import com.melrazo.core.domain.models.vacancy.dto.moderationCommentOrNull
import com.melrazo.core.domain.models.vacancy.dto.otherVacancyBenefit
import com.melrazo.core.domain.models.vacancy.dto.positionRequirements
import com.melrazo.core.domain.models.vacancy.dto.positionResponsibilities
import com.melrazo.core.domain.models.vacancy.dto.publishedDate
import com.melrazo.core.domain.models.vacancy.dto.qualification
import com.melrazo.core.domain.models.vacancy.dto.retrainingCondition
import com.melrazo.core.domain.models.vacancy.dto.scheduleTypeComment
import com.melrazo.core.domain.models.vacancy.dto.socialProtectedOther
import com.melrazo.core.domain.models.vacancy.dto.vacancyAddressAdditionalInfo
import com.melrazo.core.domain.models.vacancy.dto.vacancyAddressHouse
import com.melrazo.core.domain.models.vacancy.dto.vacancyAddressOffice
import com.melrazo.core.domain.models.vacancy.dto.vacancyBenefitDetails
import com.melrazo.core.domain.models.vacancy.dto.vacancyName
import com.melrazo.core.extension.getSalary
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.extension.fromHtml
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.Date

/**
 * Модель вакансии.
 */

@Parcelize
data class VacancyModel(

    override val id: String = "",
    override val localId: Long = -1L,

    override val createdTimestamp: Long = System.currentTimeMillis(),
    override val modifiedTimestamp: Long = System.currentTimeMillis(),
    override val visibility: VisibilityType = VisibilityType.HIDDEN,

    override val isSynchronized: Boolean = false,

    //Тип занятости
    val employmentType: EmploymentType = EmploymentType.PERMANENT_EMPLOYMENT,

    val shortJob: VacancyShortJobModel? = null,
    val company: CompanyModel = CompanyModel(),

    val region: RegionModel? = null,

    val address: RegionModel? = null,

    //координаты адреса
    val addressLocation: LocationModel? = null,

    val house: String? = null,
    val office: String? = null,

    val metro: List<MetroModel>? = null,
    /**
     * Дополнительная информация по адресу.
     */
    val addressAdditionalInfo: String? = null,

    //Параметры доступности трудоустройства отдельных категорий граждан
    //Создание обычного рабочего места
    val workPlaceOrdinary: Boolean = false,
    //Допуск граждан иностранных государств или лиц без гражданства.
    val isForeignCitizenAccess: Boolean = false,
    //Соответствие зарезервированному рабочему месту.
    val workPlaceQuota: Boolean = false,
    //Категории граждан, относящиеся к социально незащищенным
    val socialProtected: List<SocialProtectedModel>? = null,
    val socialProtectedOther: String? = null,

    val disabilityGroup: DisabilityGroupsType? = null,
    /**
     * Выделенное рабочее место для трудоустройства
     * инвалидов в счет установленной квоты
     */
    val workPlaceSpecial: Boolean = false,

    /**
     * Группы инвалидов, для которых выделено рабочее место
     */
    val specialWorkPlaceDisabilityGroup: DisabilityGroupsType? = null,
    val name: String? = null,

    val typicalPosition: TypicalPositionModel? = null,

    val profession: ProfessionModel? = null,

    val professionalSphere: ProfessionalSphereModel? = null,

    val workPlaces: Int = 0,

    //Возможная дата трудоустройства
    val hireDate: Date? = null,

    val profStandard: ProfstandardModel? = null,

    val positionResponsibilities: String? = null,
    /**
     * Требования к квалификации
     */
    val qualification: String? = null,

    /**
     * требования к Hard skills
     */
    val hardSkills: List<HardSkillModel>? = null,
    /**
     * Требования к Soft skills
     */
    val skillCategories: SkillCategoriesUiModel? = null,

    /**
     * Требуемый опыт работы
     */
    val requiredExperience: Int? = null,

    /**
     * Максимальный требуемый опыт работы
     */
    val maxExperience: Int? = null,

    /**
     * Уровень образования
     */
    val education: EducationLevelModel? = null,

    /**
     * Специальность
     */
    val educationSpeciality: String? = null,

    /**
     * Учёная степень
     */
    val academicDegree: AcademicDegreeType? = null,

    /**
     * Требуемые языки
     */
    val languages: List<LanguageLevelModel>? = null,

    //Требования к кандидату
    val requirements: String? = null,

    val iconUrl: String? = null,

    val salary: SalaryModel = SalaryModel(),

    //Дополнительные сведения
    val additionalRequirements: String? = null,

    /**
     * Режим работы
     */
    val scheduleType: ScheduleType = ScheduleType.FULL,

    /**
     * Дополнительные данные по гибкому графику работы или о вахтовом методе работы.
     */
    val scheduleTypeComment: String? = null,

    //занятость в смене
    val shiftTypes: List<ShiftType>? = null,
    val busyType: BusyType? = null,
    //Рабочая обстановка
    val workingCondition: WorkingConditionType? = null,

    //Премия в компании
    val premium: PremiumModel? = null,

    val benefits: List<BenefitModel>? = null,
    /**
     * Детали по бонусам
     */
    val benefitDetails: String? = null,
    val trainingDays: Int = 0, // Дней на обучение в рамках работы
    val retrainingGrantValue: Int = 0, // Стоимость гранта для переобучения
    /**
     * Прочие предоставляемые компенсации и льготы
     */
    val otherBenefit: String? = null,

    //Карьерные перспективы
    val careerPerspective: String? = null,

    //Контактные данные и информация
    val contactPerson: String? = null,
    val contacts: List<ContactModel>? = null,

    //Доступ к контактным данным
    val contactAvailableToAll: Boolean = false,
    val detailedInfoAgreement: Boolean = false,
    val otherDocuments: OtherDocumentsModel? = null,
    val accommodation: AccommodationModel? = null,

    val transportCompensationType: TransportCompensationType = TransportCompensationType.NO_VALUE,

    //Условия переобучения
    val retrainingCondition: String? = null,

    val publishedDate: Date? = null,
    val responsesCount: Int = 0,
    val viewingCount: Int = 0,
    val moderated: Boolean = false,
    val status: ElementStatusType? = null,
    val moderationComment: String? = null,
    val rejectionReason: String? = null,

    val managers: List<ManagerModel> = emptyList(),

    val companyTest: CompanyTestModel? = null,

    val companyTestRequired: Boolean = false,
    val videoInterviewingMandatory: Boolean = false,

    val videoInterview: CompanyScriptModel? = null,

    //Среднее время ответа на отклики по вакансии
    val averageReplyTimeOnResponse: Int? = null,

    //Процент ответов на отклики по вакансии
    val percentageOnResponse: Int? = null

) : Parcelable, BaseModel {
    // A mutable UI flag, and the only mutable property of the model. Because it is declared in the
    // body and not in the primary constructor, equals and hashCode ignore it, and copy() does not
    // carry it over: a copied vacancy starts with false. Because of @IgnoredOnParcel it is not
    // written to the Parcel, so a vacancy read back from a Bundle also starts with false. Code
    // that keeps a selection across copies or screen transitions must store it somewhere else.
    @IgnoredOnParcel
    var selected: Boolean = false

    // Derived once from status, visibility and moderated while the object is built. It is not
    // written to the Parcel. Parcelize restores the object through the primary constructor, so
    // this initializer runs again and state is recomputed from the restored fields. copy() with a
    // new status or visibility also rebuilds it. It never goes stale, because every input is a
    // val. For example, a vacancy with null status, HIDDEN visibility and moderated false gets
    // whatever EntityState.invoke returns for that combination.
    @IgnoredOnParcel
    val state = EntityState.invoke(status, visibility, moderated)
    // True only for VISIBLE_TO_ALL. Any other visibility gives false, including the HIDDEN default
    // that the constructors and invoke use when the source has no visibility. Like state, it is
    // computed at construction, is left out of the Parcel and is recomputed whenever the object is
    // rebuilt.
    @IgnoredOnParcel
    val isVisible = visibility == VisibilityType.VISIBLE_TO_ALL

    // region Конструкторы
    constructor(
        localId: Long,
        serverId: String?,
        isSynchronized: Boolean,
        params: VacancyParams,
    ) : this(
        id = serverId ?: "",
        localId = localId,
        createdTimestamp = params.createdTimestamp,
        modifiedTimestamp = params.modifiedTimestamp,
        visibility = params.visibility ?: VisibilityType.HIDDEN,
        isSynchronized = isSynchronized,
        employmentType = params.employmentType,
        shortJob = params.shortJob,
        company = params.company ?: CompanyModel(),
        region = params.region,
        address = params.address,
        addressLocation = params.addressLocation,
        house = params.house,
        office = params.office,
        metro = params.metro,
        addressAdditionalInfo = params.addressAdditionalInfo,
        workPlaceOrdinary = params.workPlaceOrdinary,
        isForeignCitizenAccess = params.isForeignCitizenAccess,
        workPlaceQuota = params.workPlaceQuota,
        socialProtected = params.socialProtected,
        socialProtectedOther = params.socialProtectedOther,
        disabilityGroup = params.disabilityGroup,
        workPlaceSpecial = params.workPlaceSpecial,
        specialWorkPlaceDisabilityGroup = params.specialWorkPlaceDisabilityGroup,
        name = params.name,
        typicalPosition = params.typicalPosition,
        profession = params.profession,
        professionalSphere = params.professionalSphere,
        workPlaces = params.workPlaces,
        hireDate = params.hireDate,
        profStandard = params.profStandard,
        positionResponsibilities = params.positionResponsibilities,
        qualification = params.qualification,
        hardSkills = params.hardSkills,
        skillCategories = params.skillCategories,
        requiredExperience = params.requiredExperience,
        maxExperience = params.maxExperience,
        education = params.education,
        educationSpeciality = params.educationSpeciality,
        academicDegree = params.academicDegree,
        languages = params.languages,
        requirements = params.requirements,
        iconUrl = null,
        salary = params.getSalary(),
        additionalRequirements = params.additionalRequirements,
        scheduleType = params.scheduleType,
        scheduleTypeComment = params.scheduleTypeComment,
        shiftTypes = params.shiftTypes,
        busyType = params.busyType,
        workingCondition = params.workingCondition,
        premium = params.premium,
        benefits = params.benefits,
        benefitDetails = params.benefitDetails,
        trainingDays = params.trainingDays,
        retrainingGrantValue = params.retrainingGrantValue,
        otherBenefit = params.otherBenefit,
        careerPerspective = params.careerPerspective,
        contactPerson = params.contactPerson,
        contacts = params.contacts,
        contactAvailableToAll = params.contactAvailableToAll,
        detailedInfoAgreement = params.detailedInfoAgreement,
        otherDocuments = params.otherDocuments,
        accommodation = params.accommodation,
        transportCompensationType = params.transportCompensationType ?: TransportCompensationType.NO_VALUE,
        retrainingCondition = params.retrainingCondition,
        publishedDate = params.publishedDate,
        responsesCount = params.responsesCount,
        viewingCount = params.viewingCount,
        moderated = params.moderated,
        status = params.status,
        moderationComment = params.moderationComment,
        rejectionReason = params.rejectionReason,
        managers = params.managers,
        companyTest = params.companyTest,
        companyTestRequired = params.companyTestRequired,
        videoInterviewingMandatory = params.videoInterviewingMandatory,
        videoInterview = params.videoInterview,
        averageReplyTimeOnResponse = params.averageReplyTimeOnResponse,
        percentageOnResponse = params.percentageOnResponse,
    )

    // endregion

    // region Методы

    fun isPermanent(): Boolean {
        // Compares only employmentType; shortJob is not checked. In invoke, employmentType is
        // derived from whether dto.vacancyShortJob is present. For DTO-built vacancies this is
        // therefore true exactly when the DTO carried no short job. For vacancies built through
        // the secondary constructor, the result depends on params.employmentType.
        return employmentType == EmploymentType.PERMANENT_EMPLOYMENT
    }

    // Вакансия без серверного идентификатора
    fun isEmpty(): Boolean {
        // Checks only the server id. A null server id becomes an empty id in the secondary
        // constructor (serverId) and in invoke (dto.id), and the default id is empty too. So a
        // vacancy created locally and not yet saved on the server returns true, whatever its
        // localId or other fields hold. testInstance sets the id to "0", so it returns false.
        return id.isEmpty()
    }

    // endregion

    companion object {
        /**
         * Maps a network VacancyDTO field by field. This companion function has no operator
         * modifier, so it must be called as VacancyModel.invoke(dto), not as VacancyModel(dto).
         * Nested objects go through their own invoke mappers. Text fields come from the get…
         * helpers that take the whole dto. localId, isSynchronized and selected keep their
         * defaults of -1, false and false. Null timestamps fall back to the time of the call. Null
         * trainingDays and retrainingGrantValue become 0, a null detailedInfoAgreement becomes
         * false, and a null scheduleType becomes FULL. additionalRequirements and
         * positionResponsibilities go through fromHtml and toString, so the stored value is that
         * converted text and not the raw string. companyTest is mapped only when the dto has one.
         */
        operator fun invoke(dto: VacancyDTO) = VacancyModel(
            id = dto.id ?: "",
            createdTimestamp = dto.createdTimestamp ?: System.currentTimeMillis(),
            modifiedTimestamp = dto.modifiedTimestamp ?: System.currentTimeMillis(),
            visibility = dto.visibility ?: VisibilityType.HIDDEN,

            //Определяется по присутствию шорт джоба
            employmentType = if (dto.vacancyShortJob != null) EmploymentType.SHORT_TERM_EMPLOYMENT else EmploymentType.PERMANENT_EMPLOYMENT,

            shortJob = VacancyShortJobModel.invoke(dto.vacancyShortJob),
            company = CompanyModel.invoke(dto.company),
            region = RegionModel.invoke(dto.stateRegion),

            address = RegionModel.invoke(dto.address),
            addressLocation = LocationModel.invoke(dto.vacancyAddressLatitude, dto.vacancyAddressLongitude),

            house = dto.vacancyAddressHouse,
            office = dto.vacancyAddressOffice,

            metro = MetroModel.invoke(dto.metro),

            addressAdditionalInfo = dto.vacancyAddressAdditionalInfo,

            workPlaceOrdinary = dto.workPlaceOrdinary,
            isForeignCitizenAccess = dto.isForeignCitizenAccess,
            workPlaceQuota = dto.workPlaceQuota,

            socialProtected = SocialProtectedModel.invoke(dto.socialProtected),
            socialProtectedOther = dto.socialProtectedOther,

            disabilityGroup = DisabilityGroupsType.invoke(dto.disabilityGroup),

            workPlaceSpecial = dto.workPlaceSpecial,
            specialWorkPlaceDisabilityGroup = DisabilityGroupsType.invoke(dto.specialWorkPlaceGroup),

            name = dto.vacancyName,

            typicalPosition = TypicalPositionModel.invoke(dto.typicalPosition),
            profession = ProfessionModel.invoke(dto.profession),
            professionalSphere = ProfessionalSphereModel.invoke(dto.professionalSphere),

            workPlaces = dto.workPlaces,
            hireDate = dto.hireDate,

            profStandard = ProfstandardModel.invoke(dto.profStandard),

            iconUrl = dto.iconUrl,

            salary = SalaryModel.invoke(dto),

            additionalRequirements = dto.additionalRequirements?.fromHtml()?.toString(),

            scheduleType = dto.scheduleType?.code ?: ScheduleType.FULL,
            //Дополнительные сведения по режиму работы.
            scheduleTypeComment = dto.scheduleTypeComment,

            shiftTypes = dto.shifts,
            busyType = dto.busyType,
            workingCondition = WorkingConditionType.invoke(dto.workingCondition),

            premium = PremiumModel.invoke(dto),
            benefits = BenefitModel.invoke(dto.benefits),

            benefitDetails = dto.vacancyBenefitDetails,

            trainingDays = dto.trainingDays ?: 0,
            retrainingGrantValue = dto.retrainingGrantValue ?: 0,

            otherBenefit = dto.otherVacancyBenefit,

            careerPerspective = dto.careerPerspective,

            contactPerson = dto.contactPerson,
            contacts = ContactModel.invoke(dto.contacts),

            contactAvailableToAll = dto.contactAvailableToAll,
            detailedInfoAgreement = dto.detailedInfoAgreement ?: false,

            requirements = dto.positionRequirements,
            positionResponsibilities = dto.positionResponsibilities?.fromHtml()?.toString(),
            qualification = dto.qualification,

            requiredExperience = dto.requiredExperience,
            maxExperience = dto.maxExperience,

            //Уровень образования
            education = EducationLevelModel.invoke(dto.education),
            educationSpeciality = dto.educationSpeciality,
            academicDegree = dto.academicDegree,

            languages = LanguageLevelModel.invoke(dto.requiredLangs),

            hardSkills = HardSkillModel.invoke(dto.hardSkills),
            skillCategories = SkillCategoriesUiModel.invoke(dto.skills),

            otherDocuments = OtherDocumentsModel.invoke(dto),

            accommodation = AccommodationModel.invoke(dto),
            transportCompensationType = dto.transportCompensationType ?: TransportCompensationType.NO_VALUE,

            retrainingCondition = dto.retrainingCondition,

            publishedDate = dto.publishedDate,

            responsesCount = dto.responsesCount,
            viewingCount = dto.viewingCount,
            moderated = dto.moderated,
            status = dto.status,
            moderationComment = dto.moderationCommentOrNull,
            rejectionReason = dto.rejectionReason,

            managers = ManagerModel.invoke(dto.managers),
            companyTest = dto.companyTest?.let { CompanyTestModel.invoke(it) },
            companyTestRequired = dto.testingMandatory,

            videoInterviewingMandatory = dto.videoInterviewingMandatory,
            videoInterview = CompanyScriptModel.invoke(dto.companyScript),

            averageReplyTimeOnResponse = dto.averageReplyTimeOnVacancyResponse,

            percentageOnResponse = dto.percentageOnVacancyResponse
        )

        /**
         * Returns a fully filled sample vacancy for previews and tests. Its id is "0", so isEmpty
         * is false. Its visibility is VISIBLE_TO_ALL, so isVisible is true. It is moderated with
         * five responses and ten views. The employment type is permanent even though a sample
         * short job is attached, so isPermanent stays true. The created and modified timestamps
         * take their defaults at call time, and publishedDate is the current moment shifted back
         * one calendar day by update. Because of this, two calls can produce vacancies that are
         * not equal. Fields that are not listed, such as hireDate, premium and managers, keep
         * their constructor defaults.
         */
        fun testInstance() = VacancyModel(
            id = "0",
            visibility = VisibilityType.VISIBLE_TO_ALL,

            employmentType = EmploymentType.PERMANENT_EMPLOYMENT,
            shortJob = VacancyShortJobModel.testInstance(),

            company = CompanyModel.testInstance(),
            region = RegionModel.testInstance(),
            address = RegionModel.testInstance()
                .copy(
                    name = "г. Москва, ул. Примерная 1"
                ),
            house = "13к2",
            office = "100",

            metro = listOf(MetroModel.testInstance()),

            addressAdditionalInfo = "Звонок в домофон сломан. Когда будуте у парадной, звоните на телефон",

            workPlaceOrdinary = false,
            isForeignCitizenAccess = false,
            workPlaceQuota = true,

            socialProtected = listOf(SocialProtectedModel.testInstance()),
            socialProtectedOther = "слепоты",

            disabilityGroup = DisabilityGroupsType.VISUALLY_IMPAIRED_DISFUNCTIONS,
            workPlaceSpecial = true,
            specialWorkPlaceDisabilityGroup = DisabilityGroupsType.EAR_DISFUNCTIONS_DEAF,

            name = "Менеджер",

            typicalPosition = TypicalPositionModel.testInstance(),
            profession = ProfessionModel.testInstance(),
            professionalSphere = ProfessionalSphereModel.testInstance(),

            workPlaces = 1,

            profStandard = ProfstandardModel.testInstance(),

            hardSkills = listOf(HardSkillModel.testInstance()),
            skillCategories = SkillCategoriesUiModel.testInstance(),

            requiredExperience = 7,
            maxExperience = null,
            education = EducationLevelModel.testInstance(),
            educationSpeciality = "Специальность",
            academicDegree = AcademicDegreeType.CANDIDATE,

            languages = LanguageLevelModel.testInstances(),

            requirements = "Требования к кандидату",

            salary = SalaryModel.testInstance(),

            scheduleType = ScheduleType.TURN,
            shiftTypes = listOf(ShiftType.DAY_SHIFT_ONLY),
            busyType = BusyType.PROJECT,
            workingCondition = WorkingConditionType.OPTIMAL,

            benefits = BenefitModel.testInstances(),
            benefitDetails = "Иные бонусы",
            trainingDays = 14,
            retrainingGrantValue = 40000,

            contactPerson = "Иван",
            contacts = ContactModel.testInstances(),
            contactAvailableToAll = true,

            otherDocuments = OtherDocumentsModel.testInstance(),

            transportCompensationType = TransportCompensationType.NO_VALUE,

            publishedDate = Date().update { add(Calendar.DAY_OF_MONTH, -1) },

            responsesCount = 5,
            viewingCount = 10,
            moderated = true,

            videoInterview = CompanyScriptModel.testInstance()
        )
    }
}
