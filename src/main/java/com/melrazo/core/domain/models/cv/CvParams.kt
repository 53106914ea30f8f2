/*
 * Holds the editable state of a CV as an immutable data class and turns it into a request DTO for
 * saving. A CvParams is built from a stored CvModel or from a region pair through the companion
 * invoke operators. It is then changed only through copy-based with* helpers, some of which reset
 * dependent fields. errorFieldId gives the first field that fails validation. toCvDTO maps the
 * params to a CvDTO and drops fields that do not apply to the current employment type, schedule or
 * visibility.
 */
package com.melrazo.core.domain.models.cv

import android.content.Context
import android.net.Uri
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.EntityState
import com.melrazo.core.data.network.enums.JobPermissionType
import com.melrazo.core.data.network.enums.MedicalDocumentType
import com.melrazo.core.data.network.enums.MinorEducationStatus
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.File
import com.melrazo.core.data.network.request.FileModerableAttr
import com.melrazo.core.data.network.response.CandidateProfession
import com.melrazo.core.data.network.response.prof
import com.melrazo.core.domain.models.BusinessActivityModel
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.ObplCourseModel
import com.melrazo.core.domain.models.ShortJobPartInfoModel
import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.base.BaseParams
import com.melrazo.core.domain.models.candidates.CandidateModel
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.models.contacts.ContactsModel
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.cv.dto.achievements
import com.melrazo.core.domain.models.cv.dto.addSkills
import com.melrazo.core.domain.models.cv.dto.additionalInformation
import com.melrazo.core.domain.models.cv.dto.certs
import com.melrazo.core.domain.models.cv.dto.mainSkills
import com.melrazo.core.domain.models.cv.dto.position
import com.melrazo.core.domain.models.cv.dto.releaseDate
import com.melrazo.core.domain.models.cv.dto.scheduleTypeComment
import com.melrazo.core.domain.models.cv.dto.typeMedicalCertificate
import com.melrazo.core.domain.models.isValid
import com.melrazo.core.domain.models.median_salary.MedianSalaryParams
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.models.regions.RegionAndSubRegionModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.regions.RelocationModel
import com.melrazo.core.domain.models.regions.isValid
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.extension.isJobPermissionTypeVisible
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.extension.toFileModerableAttr
import com.melrazo.core.presentation.util.glide.SquareCenterCrop
import java.util.Date

/**
 * Both timestamps default to the clock time at construction, and copy() keeps them, so the with*
 * helpers never refresh them.
 */
data class CvParams(
    override val id: String? = null,
    override val localId: Long? = null,
    override val createdTimestamp: Long = System.currentTimeMillis(),
    override val modifiedTimestamp: Long = System.currentTimeMillis(),
    override val publishedDate: Date? = null,
    override val visibility: VisibilityType? = VisibilityType.HIDDEN,
    override val typicalPosition: TypicalPositionModel? = null,
    override val mrot: Int = 0,
    val blacklistCompanies: List<CompanyBlackListModel>? = null,
    val employmentType: EmploymentType = EmploymentType.PERMANENT_EMPLOYMENT,
    val changeTime: Date? = null,
    val moderated: Boolean = false,
    val moderationComment: String? = null,
    val rejectionReason: String? = null,
    val photoId: String? = null,
    val imageUri: UriWrapper? = null,
    val imageUrl: String? = null,
    val candidate: CandidateModel? = null,
    val nationality: NationalityModel = NationalityModel.RU,
    val jobPermissionType: JobPermissionType = JobPermissionType.NULL,
    val region: RegionModel? = null,
    val subRegion: RegionModel? = null,
    val contacts: ContactsModel? = null,
    val sendMessageInLk: Boolean = true,
    val position: String? = null,
    val profession: ProfessionModel? = null,
    val professionalSphere: ProfessionalSphereModel? = null,
    val scheduleType: ScheduleType = ScheduleType.FULL,
    val scheduleTypeComment: String? = null,
    val shiftTypes: List<ShiftType> = emptyList(),
    val busyTypes: List<BusyType> = emptyList(),
    val salary: Int? = null,
    val salaryMax: Int? = null,
    val releaseDate: Date? = null,
    val retraining: RetrainingType = RetrainingType.NO_VALUE,
    val businessTrip: BusinessTripType = BusinessTripType.NO_VALUE,
    val shortJobPartInfo: ShortJobPartInfoModel = ShortJobPartInfoModel(),
    val workHistory: List<WorkHistoryModel> = emptyList(),
    val hardSkills: List<HardSkillModel> = emptyList(),
    val skillCategories: SkillCategoriesUiModel? = null,
    val testResults: List<ClientTestModel> = emptyList(),
    val achievements: String? = null,
    val businessActivities: List<BusinessActivityModel> = emptyList(),
    val minorEducationStatus: MinorEducationStatus? = null,
    val educations: List<EducationModel> = emptyList(),
    val courses: List<CourseModel> = emptyList(),
    val obplCourses: List<ObplCourseModel> = emptyList(),
    val certificates: List<CertificateModel> = emptyList(),
    val languages: List<LanguageLevelModel> = emptyList(),
    val otherDocuments: OtherDocumentsModel? = null,
    val relocation: RelocationType = RelocationType.NO_VALUE,
    val relocations: List<RelocationModel> = emptyList(),
    val social: SocialModel = SocialModel(),
    val certs: String? = null,
    val addSkills: String? = null,
    val mainSkills: String? = null,
    val additionalInformation: String? = null,
    val additionalInformationTimestamp: Long = 0L,
    val status: ElementStatusType? = null,
    val state: EntityState = EntityState.NOT_VISIBLE_TO_ANYONE,
    val viewingCount: Long? = null
) : BaseParams {

    // Builds a new MedianSalaryParams from the current copy on every read; it is not cached.
    override val medianSalaryParams: MedianSalaryParams
        get() = MedianSalaryParams(this)

    // A non-null imageUrl wins over the local imageUri, so the result is either a String or a Uri,
    // or null when both are missing.
    val image: Any?
        get() = imageUrl ?: imageUri?.toUri()

    // The when branches are checked in order, and only the first failing check is returned. A CV
    // with an empty position and no shift types yields POSITION_REQUIRED_FIELD_ID, and the shift
    // error shows only once the position is filled in. Null means every check passed.
    override val errorFieldId: String?
        get() {
            // All position, salary, schedule and release-date checks are read from one
            // CvPositionUiModel built from this copy.
            val position = CvPositionUiModel(this)
            fun getErrorFieldId() = when {
                position.isPositionEmpty() -> POSITION_REQUIRED_FIELD_ID
                !position.isPositionAllowedCharacters() -> POSITION_PROHIBITED_CHARACTERS_ERROR_FIELD_ID
                position.isProfessionalSphereEmpty() -> PROFESSIONAL_SPHERE_REQUIRED_FIELD_ID
                position.isShiftTypesEmpty() -> SHIFT_TYPES_REQUIRED_FIELD_ID
                position.isReleaseDateInPast() -> RELEASE_DATE_IN_PAST_ERROR_FIELD_ID
                position.isScheduleTypeCommentEmpty() -> SCHEDULE_TYPE_COMMENT_REQUIRED_FIELD_ID
                position.isSalaryEmpty() -> SALARY_REQUIRED_FIELD_ID
                position.isSalaryLessMROT() -> SALARY_MROT_ERROR_FIELD_ID
                position.isSalaryBigger() -> SALARY_BIGGER_ERROR_FIELD_ID
                position.isSalaryBiggerSalaryMax() -> SALARY_BIGGER_SALARY_MAX_ERROR_FIELD_ID
                // The services check applies only to short-term CVs, so a permanent CV with an
                // invalid shortJobPartInfo still passes.
                isShortJob && !shortJobPartInfo.isValid() -> SERVICES_PROVIDED_REQUIRED_FIELD_ID
                !workHistory.isValid() -> WORK_HISTORY_REQUIRED_FIELD_ID
                !businessActivities.isValid() -> BUSINESS_ACTIVITIES_REQUIRED_FIELD_ID
                // Education validity depends on the minor flag and the candidate's birthday, as
                // computed in isEducationsValid.
                !isEducationsValid -> EDUCATIONS_REQUIRED_FIELD_ID
                // Certificates are validated only for permanent employment, which matches toCvDTO
                // sending narkQualifications only in that case.
                isPermanent && !certificates.isValid() -> CERTIFICATES_REQUIRED_FIELD_ID
                !courses.isValid() -> COURSES_REQUIRED_FIELD_ID
                !languages.isValid() -> LANGUAGES_REQUIRED_FIELD_ID
                !relocations.isValid() -> RELOCATIONS_REQUIRED_FIELD_ID
                // Because of the == false comparison, a null otherDocuments counts as valid.
                // Params built from a CvModel always carry a non-null value, so there the check
                // always runs.
                otherDocuments?.isValid() == false -> OTHER_DOCUMENTS_REQUIRED_FIELD_ID
                else -> null
            }
            return getErrorFieldId()
        }

    // The three employment flags are mutually exclusive because each compares employmentType with
    // a single value. Validation and toCvDTO gate fields on them.
    val isPermanent: Boolean
        get() = employmentType == EmploymentType.PERMANENT_EMPLOYMENT
    val isShortJob: Boolean
        get() = employmentType == EmploymentType.SHORT_TERM_EMPLOYMENT
    val isMinor: Boolean
        get() = employmentType == EmploymentType.RESUME_OF_MINOR_CITIZEN
    // Shift types matter only for the TURN schedule. toCvDTO sends shifts only when this is true.
    val isShiftTypesVisible: Boolean
        get() = scheduleType == ScheduleType.TURN
    val isEducationsValid: Boolean
        get() = educations.isValid(isMinor, candidate?.birthday)

    fun withLocalId(localId: Long) = copy(localId = localId)

    fun withMrot(mrot: Int) = copy(mrot = mrot)

    // Switching to RESUME_OF_MINOR_CITIZEN forces the FLOAT schedule and clears educations, while
    // other types keep both. Social data is reset to an empty SocialModel on every call, even when
    // the type does not change.
    fun withEmploymentType(type: EmploymentType) = copy(
        employmentType = type,
        scheduleType = if (type == EmploymentType.RESUME_OF_MINOR_CITIZEN)
            ScheduleType.FLOAT
        else
            scheduleType,
        educations = if (type == EmploymentType.RESUME_OF_MINOR_CITIZEN)
            emptyList()
        else
            educations,
        social = SocialModel()
    )

    // Replacing the picture clears photoId and imageUrl, so image and getFileModerableAttr then
    // use only the new uri. Passing null removes the picture entirely.
    fun withImageUri(uri: Uri?, onDeleteUri: (Uri) -> Unit = {}) = copy(
        photoId = null,
        imageUri = uri?.let(::UriWrapper),
        imageUrl = null
    ).also {
        // Inside also, imageUri still refers to the receiver's old value, so onDeleteUri gets the
        // previous local uri, not the new one. For example, replacing uri A with B calls
        // onDeleteUri(A), and nothing is called if there was no old uri.
        imageUri?.toUri()?.let(onDeleteUri)
    }

    // Only for a minor's CV is a null or empty position replaced with the current date and time
    // printed in MINOR_POSITION_FORMAT. Other employment types keep position unchanged, even when
    // it is empty.
    fun withPosition() = copy(
        position = if (isMinor) position?.takeIf { it.isNotEmpty() }
            ?: Date().print(MINOR_POSITION_FORMAT)
        else
            position
    )

    // Fills the candidate, region, home city and contacts from the user. The region is resolved
    // against allRegions by the user model.
    fun withUserInfo(user: CommonUserModel, allRegions: List<RegionModel>) = copy(
        candidate = CandidateModel(user.userRvr),
        region = user.getStateRegion(allRegions),
        subRegion = user.homeCity,
        contacts = ContactsModel(user)
    )

    // The old subRegion is kept only when its parentCode equals the new region's code. Otherwise
    // it is cleared, so a city from another region never stays attached.
    fun withRegion(region: RegionModel) = copy(
        region = region,
        subRegion = subRegion?.takeIf { region.code == it.parentCode }
    )

    // A null argument keeps the current schedule, so the result never holds a null scheduleType.
    fun withScheduleType(scheduleType: ScheduleType?) = copy(
        scheduleType = scheduleType ?: this.scheduleType
    )

    // Sorts by startDate, newest first, then writes each item's position into its index. For
    // example, start years 2019, 2021 and 2020 end up as 2021→0, 2020→1 and 2019→2. apply changes
    // the existing WorkHistoryModel objects, so the instances in the old list get the new index as
    // well.
    fun withSortedWorkHistory() = copy(workHistory = workHistory
        .sortedByDescending { it.dateFrom }
        .mapIndexed { i, workHistory ->
            workHistory.apply { index = i }
        }
    )

    // Runs inside CvDTO.apply, so bare names resolve to the DTO first. This@CvParams marks the
    // reads from this params object where a name exists on both.
    fun toCvDTO(context: Context) = CvDTO().apply {
        // An empty id is sent as null, as for a CV that has not been created yet.
        id = this@CvParams.id?.takeIf { it.isNotEmpty() }
        // Needs the Context because a local image uri is turned into a file attribute here.
        photoAttr = getFileModerableAttr(context)
        nationality = this@CvParams.nationality.toNationality()
        // The work permit is sent only when isJobPermissionTypeVisible holds for this params
        // object. Otherwise it is null.
        workPermit = jobPermissionType
            .takeIf { this@CvParams.isJobPermissionTypeVisible }
            ?.toWorkPermit()
        this.position = this@CvParams.position
        professions = getProfessions()
        typicalPosition = this@CvParams.typicalPosition?.toTypicalPosition()
        // Salary is sent only for permanent and minor CVs. salaryMax additionally must be above
        // zero, so 0 or a negative value is sent as null.
        salary = this@CvParams.salary.takeIf { isPermanent || isMinor }
        salaryMax = this@CvParams.salaryMax?.takeIf { (isPermanent || isMinor) && it > 0 }
        this.releaseDate = this@CvParams.releaseDate
        stateRegion = region?.toRegionResponse()
        // When no sub-region is set, the state region is sent again as homeCity.
        homeCity = (subRegion?.toRegionResponse() ?: region?.toRegionResponse())
        scheduleType = this@CvParams.scheduleType.toWorkScheduleTypeDTO()
        // The comment is sent only when the schedule type's isScheduleTypeCommentVisible is true,
        // so a stale comment from an earlier schedule is dropped.
        this.scheduleTypeComment = (this@CvParams.scheduleType
            .takeIf(ScheduleType::isScheduleTypeCommentVisible)
            ?.let { this@CvParams.scheduleTypeComment }
        )
        shifts = shiftTypes.takeIf { isShiftTypesVisible }
        busyTypes = this@CvParams.busyTypes
        retrainingCapability = retraining.toBoolean()
        relocation = this@CvParams.relocation.toBoolean()
        businessTrip = this@CvParams.businessTrip.toBoolean()
        // This and several mappings below turn an empty list into null instead of an empty array.
        // workExperiences and educations are always sent as lists, even when empty.
        relocations = this@CvParams.relocations
            .takeIf { it.isNotEmpty() }
            ?.map { it.toRelocation() }
        contacts = this@CvParams.contacts?.toContactDTOList()
        sendMessageInLk = this@CvParams.sendMessageInLk
        shortJob = isShortJob
        // Short-job part info, services and rating visibility are filled only for
        // SHORT_TERM_EMPLOYMENT and are null for the other types.
        shortJobPart = shortJobPartInfo
            .takeIf { isShortJob }
            ?.toCvShortJobPartInfoDTO()
        services = shortJobPartInfo
            .takeIf { isShortJob }
            ?.toCvShortJobServiceDTOList()
        isRatingVisible = if (isShortJob) shortJobPartInfo.isRatingVisible else null
        minor = isMinor
        workExperiences = workHistory.map(WorkHistoryModel::toWorkExperience)
        hardSkills = this@CvParams.hardSkills
            .takeIf { it.isNotEmpty() }
            ?.map(HardSkillModel::toHardSkill)
        skills = skillCategories?.toSkillDTO()
        // Test results are dropped for short-term CVs.
        testResults = this@CvParams.testResults
            .takeIf { isPermanent || isMinor }
            ?.map(ClientTestModel::toClientTestDTO)
        this.achievements = this@CvParams.achievements
        businessActivities = this@CvParams.businessActivities
            .takeIf { it.isNotEmpty() }
            ?.map(BusinessActivityModel::toBusinessActivity)
        // The minor education status is sent only on a minor's CV.
        minorEducationStatus = this@CvParams.minorEducationStatus
            ?.takeIf { isMinor }
            ?.toTypeDTO()
        educations = this@CvParams.educations.map(EducationModel::toEducation)
        // Certificates are sent only for permanent CVs that have at least one entry.
        narkQualifications = this@CvParams.certificates
            .takeIf { isPermanent && it.isNotEmpty() }
            ?.map(CertificateModel::toNarkQualification)
        courses = this@CvParams.courses
            .takeIf { it.isNotEmpty() }
            ?.map(CourseModel::toCourse)
        obplCourses = this@CvParams.obplCourses
            .takeIf { it.isNotEmpty() }
            ?.map(ObplCourseModel::toObplCourseDTO)
        languages = this@CvParams.languages.takeIf { it.isNotEmpty() }?.map { it.toLanguageKnowledge() }
        // Marital status, children and accommodation are sent only for permanent CVs. Social
        // protection and disability groups are sent for every type.
        maritalStatus = social.maritalStatus.takeIf { isPermanent }
        hasChildren = social.hasChildren.takeIf { isPermanent }
        hasAccommodation = social.hasAccommodation.takeIf { isPermanent }
        socialProtected = social.toSocialProtectedList()
        disabilityGroups = social.toDisabilityGroupDTOList()
        // The medical document set is copied to a list and sent as null when it is empty.
        medicalDocuments = otherDocuments?.medicalDocuments?.toList()
            ?.takeIf(List<MedicalDocumentType>::isNotEmpty)
        // The certificate type is sent only when otherDocuments reports hasMedicalCertificate.
        this.typeMedicalCertificate = (otherDocuments?.medicalCertificate
            ?.takeIf { otherDocuments.hasMedicalCertificate }
        )
        // Driver licenses are sent only for permanent or short-term CVs, and an empty set becomes
        // null.
        driveLicenses = otherDocuments?.driverLicense
            ?.takeIf { isPermanent || isShortJob }
            ?.toList()
            ?.takeIf(List<DriveLicenseType>::isNotEmpty)
        hasMedCard = otherDocuments?.hasMedicalBook
        this.certs = otherDocuments?.certs
        this.addSkills = this@CvParams.addSkills
        this.mainSkills = this@CvParams.mainSkills
        this.additionalInformation = this@CvParams.additionalInformation
        // This line must stay before the blacklist mapping. Inside apply, the visibility check on
        // the next statement reads the DTO's field, which is set here.
        visibility = this@CvParams.visibility
        // Blacklisted companies are sent only when the list is non-empty and the CV is
        // VISIBLE_TO_ALL. Otherwise the field is null.
        blacklistCompanies = this@CvParams.blacklistCompanies
            ?.takeIf { it.isNotEmpty() && visibility == VisibilityType.VISIBLE_TO_ALL }
            ?.map(CompanyBlackListModel::toCompanyBlackListDTO)
    }

    // An existing photoId takes precedence and is referenced by id. Otherwise the local uri is
    // converted with a SquareCenterCrop transformation. When both are null, the result is null.
    private fun getFileModerableAttr(context: Context) = when {
        photoId != null -> FileModerableAttr(photoId)
        else -> imageUri
            ?.toUri()
            ?.toFileModerableAttr(context, SquareCenterCrop())
    }

    // Always returns a single-element list, even when profession and sphere are both null.
    private fun getProfessions() = listOf(CandidateProfession().apply {
        profession = this@CvParams.profession?.toProfession()
        professionSphere = this@CvParams.professionalSphere?.toProfessionalSphere()
        // Passes the profession's prof value through setProf; a null profession passes null.
        prof = this@CvParams.profession?.getProf()
    })

    // The *_FIELD_ID constants are the values errorFieldId returns. The derived ones add an "@"
    // suffix to a base id, for example "salary@mrotError", so the base part still names the field.
    companion object {
        // The date pattern handed to Date.print when withPosition fills an empty position on a
        // minor's CV.
        private const val MINOR_POSITION_FORMAT = "Анкета несовершеннолетнего гражданина от dd.MM.yyyy HH:mm"
        const val POSITION_REQUIRED_FIELD_ID = "position"
        const val POSITION_PROHIBITED_CHARACTERS_ERROR_FIELD_ID = "${POSITION_REQUIRED_FIELD_ID}@ProhibitedCharactersError"
        const val PROFESSIONAL_SPHERE_REQUIRED_FIELD_ID = "professionalSphere"
        const val SHIFT_TYPES_REQUIRED_FIELD_ID = "shiftTypes"
        const val RELEASE_DATE_IN_PAST_ERROR_FIELD_ID = "releaseDate"
        const val SCHEDULE_TYPE_COMMENT_REQUIRED_FIELD_ID = "scheduleTypeComment"
        const val SALARY_REQUIRED_FIELD_ID = "salary"
        const val SALARY_MROT_ERROR_FIELD_ID = "$SALARY_REQUIRED_FIELD_ID@mrotError"
        const val SALARY_BIGGER_ERROR_FIELD_ID = "$SALARY_REQUIRED_FIELD_ID@biggerError"
        const val SALARY_BIGGER_SALARY_MAX_ERROR_FIELD_ID = "$SALARY_REQUIRED_FIELD_ID@biggerSalaryMaxError"
        const val SERVICES_PROVIDED_REQUIRED_FIELD_ID = "servicesProvided"
        const val WORK_HISTORY_REQUIRED_FIELD_ID = "workHistory"
        const val BUSINESS_ACTIVITIES_REQUIRED_FIELD_ID = "businessActivities"
        const val EDUCATIONS_REQUIRED_FIELD_ID = "educations"
        const val CERTIFICATES_REQUIRED_FIELD_ID = "certificates"
        const val COURSES_REQUIRED_FIELD_ID = "courses"
        const val LANGUAGES_REQUIRED_FIELD_ID = "languages"
        const val OTHER_DOCUMENTS_REQUIRED_FIELD_ID = "otherDocuments"
        const val RELOCATIONS_REQUIRED_FIELD_ID = "relocations"

        // Turns a stored CvModel into editable params. An empty id and an empty position become
        // null, null lists become empty lists, and missing schedule, nationality and permission
        // fall back to FULL, RU and NULL. otherDocuments defaults to an empty OtherDocumentsModel
        // rather than null. The result is passed through withSortedWorkHistory, so every loaded CV
        // has its work history ordered and indexed.
        operator fun invoke(model: CvModel) = CvParams(
            id = model.id.takeIf { it.isNotEmpty() },
            localId = model.localId,
            createdTimestamp = model.createdTimestamp,
            modifiedTimestamp = model.modifiedTimestamp,
            blacklistCompanies = model.blacklistCompanies,
            employmentType = model.employmentType,
            changeTime = model.changeTime,
            publishedDate = model.publishedDate,
            visibility = model.visibility,
            photoId = model.photoId,
            imageUri = model.iconUri,
            imageUrl = model.iconUrl,
            professionalSphere = model.professionalSphere,
            profession = model.profession,
            typicalPosition = model.typicalPosition,
            position = model.position?.takeIf { it.isNotEmpty() },
            salary = model.salary,
            salaryMax = model.salaryMax,
            releaseDate = model.releaseDate,
            region = model.region,
            subRegion = model.subRegion,
            scheduleType = model.scheduleType ?: ScheduleType.FULL,
            scheduleTypeComment = model.scheduleTypeComment,
            shiftTypes = model.shiftTypes ?: emptyList(),
            busyTypes = model.busyTypes ?: emptyList(),
            retraining = model.retraining,
            relocation = model.relocation,
            relocations = model.relocations ?: emptyList(),
            businessTrip = model.businessTrip,
            contacts = model.contacts,
            sendMessageInLk = model.sendMessageInLk,
            shortJobPartInfo = model.shortJobPartInfo ?: ShortJobPartInfoModel(),
            workHistory = model.workHistory ?: emptyList(),
            hardSkills = model.hardSkills ?: emptyList(),
            skillCategories = model.skillCategories,
            testResults = model.testResults ?: emptyList(),
            achievements = model.achievements,
            businessActivities = model.businessActivities ?: emptyList(),
            minorEducationStatus = model.minorEducationStatus,
            educations = model.educations ?: emptyList(),
            certificates = model.certificates ?: emptyList(),
            courses = model.courses ?: emptyList(),
            obplCourses = model.obplCourses ?: emptyList(),
            languages = model.languages ?: emptyList(),
            social = model.social ?: SocialModel(),
            otherDocuments = model.otherDocuments ?: OtherDocumentsModel(),
            addSkills = model.addSkills,
            mainSkills = model.mainSkills,
            additionalInformation = model.additionalInformation,
            candidate = model.candidate,
            nationality = model.nationality ?: NationalityModel.RU,
            jobPermissionType = model.jobPermissionType ?: JobPermissionType.NULL,
            moderated = model.moderated,
            status = model.status,
            state = model.state,
            moderationComment = model.moderationComment,
            rejectionReason = model.rejectionReason,
            viewingCount = model.viewingCount
        ).withSortedWorkHistory()

        // Creates a fresh CV that has only the location set. Every other field uses its
        // constructor default, including the HIDDEN visibility and PERMANENT_EMPLOYMENT.
        operator fun invoke(model: RegionAndSubRegionModel) = CvParams(
            region = model.region,
            subRegion = model.subRegion
        )
    }
}
