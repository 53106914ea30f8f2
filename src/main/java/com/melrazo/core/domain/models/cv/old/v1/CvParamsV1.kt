/*
 * Holds a CV in an older shape as one immutable record, which toCvParams turns into the current
 * CvParams model. Every property has a default, so callers can build a partial CV and fill the
 * rest through copy(). The new record is built only from this one's values and fixed defaults for
 * properties it lacks. No state is shared and calls need no order.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.EntityState
import com.melrazo.core.data.network.enums.JobPermissionType
import com.melrazo.core.data.network.enums.MedicalDocumentType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.ShortJobPartInfoModel
import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.contacts.ContactsModel
import com.melrazo.core.domain.models.cv.BusinessTripType
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.OtherDocumentsModel
import com.melrazo.core.domain.models.cv.RecommendationModel
import com.melrazo.core.domain.models.cv.RelocationType
import com.melrazo.core.domain.models.cv.RetrainingType
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.regions.RelocationModel
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import java.util.Date

/**
 * Defaults leave a new CV hidden and in state NOT_VISIBLE_TO_ANYONE. modifiedTimestamp is read
 * from the clock each time an instance is built without it, so two instances created a millisecond
 * apart differ in equals() and hashCode(); copy() keeps the old timestamp unless it is passed.
 */
data class CvParamsV1(

    // cv id
    val id: String? = null,

    // local id
    val localId: Long? = null,

    // modified time
    val modifiedTimestamp: Long = System.currentTimeMillis(),

    val publishedDate: Date? = null,

    val visibility: VisibilityType? = VisibilityType.HIDDEN,

    val typicalPosition: TypicalPositionModel? = null,

    val photoId: String? = null,

    val imageUri: UriWrapper? = null,

    val imageUrl: String? = null,

    val professionalSphere: ProfessionalSphereModel? = null,

    val profession: ProfessionModel? = null,

    val position: String? = null,

    val salary: Int? = null,

    val releaseDate: Date? = null,

    val region: RegionModel? = null,

    val subRegion: RegionModel? = null,

    val scheduleType: ScheduleTypeV1 = ScheduleTypeV1.FULL,

    val busyType: BusyTypeV1 = BusyTypeV1.FULL,

    val retraining: RetrainingType = RetrainingType.NO_VALUE,

    val relocation: RelocationType = RelocationType.NO_VALUE,

    val relocations: List<RelocationModel> = emptyList(),

    val businessTrip: BusinessTripType = BusinessTripType.NO_VALUE,

    val contacts: List<ContactModel> = emptyList(),

    val workHistory : List<WorkHistoryModel> = emptyList(),

    val hardSkills: List<HardSkillModel> = emptyList(),

    val skillCategories: SkillCategoriesUiModel? = null,

    val educationLevel: EducationTypeV1? = null,

    val academicDegree: AcademicDegreeType? = null,

    val educations : List<EducationModelV1> = emptyList(),

    val certificates: List<CertificateModelV1> = emptyList(),

    val courses: List<CourseModelV1> = emptyList(),

    val languages: List<LanguageLevelModelV1> = emptyList(),

    val social: SocialModelV1 = SocialModelV1(),

    val driveLicenses: List<DriveLicenseTypeV1> = emptyList(),

    val hasMedCard: Boolean? = null,

    val certs: String? = null,

    // "Рекомендации"
    val recommendations : List<RecommendationModel> = emptyList(),

    val addSkills: String? = null,

    val mainSkills: String? = null,

    val otherInfo: String? = null,

    val tests: String? = null,

    val candidateName: String? = null,

    val candidateCity: String? = null,

    val moderated: Boolean = false,

    val status: ElementStatusTypeV1? = null,

    val state: EntityState = EntityState.NOT_VISIBLE_TO_ANYONE,

    // moderator comment
    val moderationComment: String? = null,

    // reason why moderator didn't approve cv
    val rejectionReason: String? = null,

    // how many people viewed cv
    val viewingCount: Long? = null
) {

    // Arguments are positional, so their order must match the CvParams constructor exactly; adding
    // or reordering a parameter there shifts every later value without a compile error when the
    // types line up. The third argument is a fresh clock reading, so each call yields a different
    // value there while the stored modifiedTimestamp follows it unchanged. Properties with no
    // counterpart here get fixed values: zeros, nulls, empty lists, NationalityModel.RU,
    // JobPermissionType.NULL, EmploymentType.PERMANENT_EMPLOYMENT and an empty
    // ShortJobPartInfoModel. Lists are mapped element by element in their original order. busyType
    // becomes a one-item list, or an empty one when its conversion gives null. A null status stays
    // null through the safe call.
    fun toCvParams(): CvParams =  CvParams(
        id,
        localId,
        System.currentTimeMillis(),
        modifiedTimestamp,
        publishedDate,
        visibility,
        typicalPosition,
        0,
        null,
        EmploymentType.PERMANENT_EMPLOYMENT,
        null,
        moderated,
        moderationComment,
        rejectionReason,
        photoId,
        imageUri,
        imageUrl,
        null,
        NationalityModel.RU,
        JobPermissionType.NULL,
        region,
        subRegion,
        ContactsModel(contacts),
        true,
        position,
        profession,
        professionalSphere,
        scheduleType.toScheduleType(),
        null,
        emptyList(),
        listOfNotNull(busyType.toBusyType()),
        salary,
        null,
        releaseDate,
        retraining,
        businessTrip,
        ShortJobPartInfoModel(),
        workHistory,
        hardSkills,
        skillCategories,
        emptyList(),
        null,
        emptyList(),
        null,
        educations.map { it.toEducationModel() },
        courses.map { it.toCourseModel() },
        emptyList(),
        certificates.map { it.toCertificateModel() },
        languages.map { it.toLanguageLevelModel() },
        if (hasMedCard == true || driveLicenses.isNotEmpty()) {
            // This branch runs when hasMedCard is exactly true or at least one licence is listed;
            // with hasMedCard null or false and no licences the argument is null. Inside it the
            // medical set is always just MEDICAL_BOOK. Licences whose conversion returns null are
            // dropped, and toSet merges duplicates, so [B, B, C] ends up as a two-element set.
            OtherDocumentsModel(
                setOf(MedicalDocumentType.MEDICAL_BOOK),
                driverLicense = driveLicenses.mapNotNull { it.toDriveLicenseType() }.toSet()
            )
        } else null,
        relocation,
        relocations,
        social.toSocialModel(),
        certs,
        addSkills,
        mainSkills,
        otherInfo,
        0L,
        status?.toElementStatusType(),
        state,
        viewingCount
    )
}
