/*
 * Holds every vacancy search filter the user can set and converts it between three forms: the
 * server's saved VacancySearchFilter, the VacanciesRequest sent for a search, and an Android
 * Parcel. The secondary constructor reads a saved filter and resolves region and sphere ids
 * against the full lists the caller passes in. toVacanciesRequest passes null for every unset
 * field. isEmpty reports whether all filters are still at their defaults, and SalaryLevel maps
 * free salary numbers onto fixed steps. writeToParcel and CREATOR must write and read fields in
 * exactly the same order, because the parcel carries no field names.
 */
package com.melrazo.core.domain.models.vacancy

import android.content.Context
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.data.network.enums.EducationType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.data.network.enums.ShowDateType
import com.melrazo.core.data.network.enums.ShowType
import com.melrazo.core.data.network.enums.SourceType
import com.melrazo.core.data.network.enums.VacanciesTitleType
import com.melrazo.core.data.network.request.VacanciesRequest
import com.melrazo.core.data.network.response.VacancySearchFilter
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.presentation.util.MoneyFormatter
import com.melrazo.core.presentation.util.RegionUtil

/**
 * All properties are val except cachedMapZoom. cachedMapZoom is never set from a saved filter,
 * never sent in a request and ignored by isEmpty; only parceling keeps it. The defaults are the
 * unset state that isEmpty tests for, so changing a default means changing isEmpty too.
 */
data class VacancyFilterParams(
    val currentPage: Int = 0,
    val pageSize: Int = 1,
    val titleType: VacanciesTitleType? = null,
    val title: String = "",
    val region: RegionModel? = null,
    val subRegion: RegionModel? = null,
    val isMobilityProgram: Boolean = false,
    val onlyWithSalary: Boolean = false,
    val salaryMin: SalaryLevel = SalaryLevel.ZERO,
    val busy: List<BusyType> = emptyList(),
    val schedule: List<ScheduleType> = emptyList(),
    val shiftType: List<ShiftType> = emptyList(),
    val spheres: List<ProfessionalSphereModel> = emptyList(),
    val experience: List<ExperienceType> = emptyList(),
    val education: EducationType? = null,
    val academicDegree: AcademicDegreeType? = null,
    val hardSkills: List<HardSkillModel> = emptyList(),
    val driverLicense: Set<DriveLicenseType> = emptySet(),
    val benefits: List<BenefitModel> = emptyList(),
    val vacancySource: List<SourceType> = emptyList(),
    val onlyPriorityCategory: Boolean = false,
    val isHighRatingRequired: Boolean = false,
    val languages: List<LanguageLevelModel> = emptyList(),
    val quoted: Boolean = false,
    val socialProtectedExtra: Boolean = false,
    val socialProtected: List<DisadvantagedGroupType> = emptyList(),
    val accommodation: Boolean = false,
    val companyCode: String? = null,
    val sorting: ShowType = ShowType.RELEVANCE_DESC,
    val publishDateTime: ShowDateType = ShowDateType.MAX,
    val location: LocationModel? = null,
    val maxDistance: Float? = null,
    var cachedMapZoom: Float? = null,
) : Parcelable {

    // Missing booleans become false and missing lists become empty. Busy values, experience
    // entries and disadvantaged-group ids that fail to map are dropped instead of causing an
    // error. location, maxDistance and cachedMapZoom stay null, and pageSize keeps its default.
    // onlyWithSalary is derived from salaryMin: a saved 40000 gives onlyWithSalary true and
    // salaryMin THREE. onlyPriorityCategory is true only when the saved id equals the
    // EXPERIENCED_STAFF id.
    constructor(
        response: VacancySearchFilter,
        allRegions: List<RegionModel>,
        allProfessionalSpheres: List<ProfessionalSphereModel>
    ) : this(
        currentPage = 0,
        titleType = response.titleType,
        title = response.title ?: "",
        region = RegionUtil.getFirstRegionFromRegionsIds(
            response.regionIds,
            allRegions
        ),
        subRegion = RegionUtil.getFirstRegionFromRegionsIds(
            response.districts,
            allRegions
        ),
        isMobilityProgram = response.isMobilityProgram ?: false,
        onlyWithSalary = (response.salaryMin ?: 0) > 0,
        salaryMin = VacancyFilterParams.SalaryLevel.fromSalaryMin(response.salaryMin),
        busy = response.busy.orEmpty().mapNotNull { it.toBusyType() },
        schedule = response.schedule.orEmpty(),
        shiftType = response.shiftType.orEmpty(),
        spheres = ProfessionalSphereModel.fromIds(
            response.spheres,
            allProfessionalSpheres
        ),
        experience = response.experience.orEmpty()
            .mapNotNull { ExperienceType.fromExperienceRequest(it) },
        education = response.education,
        academicDegree = response.academicDegree,
        hardSkills = response.hardSkills.orEmpty().map { HardSkillModel(it, "") },
        driverLicense = response.driverLicense?.toSet().orEmpty(),
        benefits = BenefitModel(response.benefits).orEmpty(),
        vacancySource = response.vacancySource.orEmpty(),
        onlyPriorityCategory = response.priorityCategoryId == PriorityCategoryType.EXPERIENCED_STAFF.id,
        isHighRatingRequired = response.isHighRatingRequired ?: false,
        languages = LanguageLevelModel(response.langsLevels).orEmpty(),
        quoted = response.quoted ?: false,

        // INVALIDS is kept as a separate flag, not in the socialProtected list
        socialProtectedExtra = response.socialProtected
            ?.contains(DisadvantagedGroupType.INVALIDS.id)
            ?: false,

        socialProtected = response.socialProtected
            ?.mapNotNull { DisadvantagedGroupType.fromId(it) }
            ?.filter { it != DisadvantagedGroupType.INVALIDS }.orEmpty(),
        accommodation = response.accommodation ?: false,
        companyCode = response.companyCode,
        sorting = response.sorting ?: ShowType.RELEVANCE_DESC,
        publishDateTime = response.publishDateTime ?: ShowDateType.MAX,
    )

    // toVacanciesRequest sends shiftType only when a TURN schedule is chosen. Without one, the
    // request drops shiftType even if the list still holds values.
    val isShiftTypesVisible: Boolean
        get() = schedule.any { it == ScheduleType.TURN }

    // Returns true only when every filter field equals its constructor default. currentPage,
    // pageSize and cachedMapZoom are not checked, so paging or map zoom alone never makes a filter
    // non-empty. A sort other than RELEVANCE_DESC, or a publishDateTime other than MAX, makes the
    // filter non-empty. Any new filter field needs a matching entry here.
    fun isEmpty(): Boolean = listOf(
        titleType == null,
        title.isEmpty(),
        region == null,
        subRegion == null,
        isMobilityProgram == false,
        onlyWithSalary == false,
        salaryMin == SalaryLevel.ZERO,
        busy.isEmpty(),
        schedule.isEmpty(),
        shiftType.isEmpty(),
        spheres.isEmpty(),
        experience.isEmpty(),
        education == null,
        academicDegree == null,
        hardSkills.isEmpty(),
        driverLicense.isEmpty(),
        benefits.isEmpty(),
        vacancySource.isEmpty(),
        onlyPriorityCategory == false,
        isHighRatingRequired == false,
        languages.isEmpty(),
        quoted == false,
        socialProtectedExtra == false,
        socialProtected.isEmpty(),
        accommodation == false,
        companyCode == null,
        sorting == ShowType.RELEVANCE_DESC,
        publishDateTime == ShowDateType.MAX,
        location == null,
        maxDistance == null
    ).all { it }

    // The title is trimmed, and titleType is sent only with a non-blank title. Salary uses two
    // exclusive switches: a non-ZERO salaryMin sends areThereSalary true plus its value, while
    // onlyWithSalary is sent as 1 only when salaryMin is ZERO. When a TURN schedule is chosen,
    // shiftType is sent as it is, even when empty. academicDegree is sent only when education
    // reports isHigh. INVALIDS is added back to socialProtected from socialProtectedExtra, which
    // rejoins what the secondary constructor split apart.
    fun toVacanciesRequest() = VacanciesRequest(
        currentPage = currentPage,
        pageSize = pageSize,
        titleType = title.trim().takeIf { it.isNotEmpty() }?.let { titleType },
        title = title.trim().takeIf { it.isNotEmpty() },
        regionIds = listOfNotNull(region?.code).ifEmpty { null },
        districts = listOfNotNull(subRegion?.code).ifEmpty { null },
        isMobilityProgram = if (isMobilityProgram) true else null,
        salaryFilterNewLogic = if (salaryMin != SalaryLevel.ZERO) true else null,
        salaryMin = salaryMin.takeIf { it != SalaryLevel.ZERO }?.value,
        salary = if(onlyWithSalary && salaryMin == SalaryLevel.ZERO)  1 else null,
        busy = busy.ifEmpty { null },
        schedule = schedule.ifEmpty { null },
        shiftType = if (isShiftTypesVisible) shiftType else null,
        spheres = if(spheres.isEmpty()) null else spheres.map { it.code },
        experience = experience.ifEmpty { null }.orEmpty().map { it.toExperienceRequest() }.ifEmpty { null },
        education = education,
        academicDegree = academicDegree?.takeIf { education?.isHigh == true },
        hardSkills = if(hardSkills.isEmpty()) null else hardSkills.map { it.id },
        driverLicense = driverLicense.ifEmpty { null }?.toList(),
        benefits = benefits.ifEmpty { null }.orEmpty().map { it.toVacancyBenefit() }.ifEmpty { null },
        vacancySource = vacancySource.ifEmpty { null },
        priorityCategoryId = if (onlyPriorityCategory) PriorityCategoryType.EXPERIENCED_STAFF.id else null,
        isHighRatingRequired = if (isHighRatingRequired) true else null,
        langsLevels = languages.ifEmpty { null }.orEmpty().map { it.toLanguageKnowledge() }.ifEmpty { null },
        quoted = if (quoted) true else null,
        socialProtected = listOfNotNull(
            *socialProtected.map { it.id }.toTypedArray(),
            DisadvantagedGroupType.INVALIDS.id.takeIf { socialProtectedExtra }
        ).ifEmpty { null },
        accommodation = if (accommodation) true else null,
        companyCode = companyCode?.ifEmpty { null },
        sorting = sorting,
        publishDateTime = publishDateTime,
        location = location?.toLocationResponse(),
        maxDistance = maxDistance

    )

    // Fixed steps for the minimum-salary filter. value is both the amount sent as salaryMin and
    // the amount formatted for display.
    enum class SalaryLevel(val value: Int) {
        // ZERO means no threshold: isEmpty treats it as unset, and toVacanciesRequest sends no
        // salaryMin for it.
        ZERO(0),
        ONE(10000),
        TWO(30000),
        THREE(50000),
        FOUR(65000),
        FIVE(80000),
        SIX(100000);

        // Formats value as a double through MoneyFormatter, using the salary_from_format string
        // resource as the pattern.
        fun formatMoney(context: Context): String =
            MoneyFormatter.formatMoney(value.toDouble(), context.getString(R.string.salary_from_format))

        companion object {
            // Rounds a free salary up to the nearest step. For example, null, 0 and negatives give
            // ZERO, 40000 gives THREE (50000), exactly 65000 gives FOUR, and anything above 100000
            // falls back to SIX.
            fun fromSalaryMin(salaryMin: Int?): SalaryLevel =
                salaryMin?.let {
                    // entries are in declaration order, which is ascending by value, so the first
                    // match is the smallest step not below salaryMin.
                    entries.firstOrNull { entry -> entry.value >= salaryMin } ?: SIX
                } ?: ZERO
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VacancyFilterParams> {
            // Nullable fields are preceded by a 1/0 presence int and lists by their size. Enums
            // travel as their name and are restored with valueOf, which throws if the name matches
            // no current constant.
            override fun createFromParcel(parcel: Parcel): VacancyFilterParams {
                // A new property must be read here at the same position writeToParcel writes it;
                // otherwise every later read is shifted.
                return VacancyFilterParams(
                    currentPage = parcel.readInt(),
                    pageSize = parcel.readInt(),
                    titleType = if (parcel.readInt() != 0) VacanciesTitleType.valueOf(parcel.readString()!!) else null,
                    title = parcel.readString()!!,
                    region = if (parcel.readInt() != 0) RegionModel.CREATOR.createFromParcel(parcel) else null,
                    subRegion = if (parcel.readInt() != 0) RegionModel.CREATOR.createFromParcel(parcel) else null,
                    isMobilityProgram = parcel.readInt() != 0,
                    onlyWithSalary = parcel.readInt() != 0,
                    salaryMin = SalaryLevel.valueOf(parcel.readString()!!),
                    busy = List(parcel.readInt()) { BusyType.valueOf(parcel.readString()!!) },
                    schedule = List(parcel.readInt()) { ScheduleType.valueOf(parcel.readString()!!) },
                    shiftType = List(parcel.readInt()) { ShiftType.valueOf(parcel.readString()!!) },
                    spheres = List(parcel.readInt()) { ProfessionalSphereModel.CREATOR.createFromParcel(parcel) },
                    experience = List(parcel.readInt()) { ExperienceType.valueOf(parcel.readString()!!) },
                    education = if (parcel.readInt() != 0) EducationType.valueOf(parcel.readString()!!) else null,
                    academicDegree = if (parcel.readInt() != 0) AcademicDegreeType.valueOf(parcel.readString()!!) else null,
                    hardSkills = List(parcel.readInt()) { HardSkillModel.CREATOR.createFromParcel(parcel) },
                    driverLicense = List(parcel.readInt()) { DriveLicenseType.valueOf(parcel.readString()!!) }.toSet(),
                    benefits = List(parcel.readInt()) { BenefitModel.CREATOR.createFromParcel(parcel) },
                    vacancySource = List(parcel.readInt()) { SourceType.valueOf(parcel.readString()!!) },
                    onlyPriorityCategory = parcel.readInt() != 0,
                    isHighRatingRequired = parcel.readInt() != 0,
                    languages = List(parcel.readInt()) { parcelableCreator<LanguageLevelModel>().createFromParcel(parcel) },
                    quoted = parcel.readInt() != 0,
                    socialProtectedExtra = parcel.readInt() != 0,
                    socialProtected = List(parcel.readInt()) {
                        // When built through the secondary constructor, this list never holds
                        // INVALIDS, which travels separately as socialProtectedExtra.
                        DisadvantagedGroupType.valueOf(
                            parcel.readString()!!
                        )
                    },
                    accommodation = parcel.readInt() != 0,
                    companyCode = parcel.readString(),
                    sorting = ShowType.valueOf(parcel.readString()!!),
                    publishDateTime = ShowDateType.valueOf(parcel.readString()!!),
                    location = if (parcel.readInt() != 0) LocationModel.CREATOR.createFromParcel(
                        parcel
                    ) else null,
                    maxDistance = if (parcel.readInt() != 0) parcel.readFloat() else null,
                    cachedMapZoom = if (parcel.readInt() != 0) parcel.readFloat() else null
                )
            }

            // Required by Parcelable.Creator; returns an array of the given size with every slot
            // null.
            override fun newArray(size: Int): Array<VacancyFilterParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Writes fields in the order createFromParcel reads them, so the two methods must change
    // together.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentPage)
        dest.writeInt(pageSize)
        dest.writeInt(if (titleType != null) 1 else 0)
        if (titleType != null) dest.writeString(titleType.name)
        dest.writeString(title)
        dest.writeInt(if (region != null) 1 else 0)
        // Region models write themselves in place, and RegionModel.CREATOR reads them back at the
        // same position.
        if (region != null) region.writeToParcel(dest, flags)
        dest.writeInt(if (subRegion != null) 1 else 0)
        if (subRegion != null) subRegion.writeToParcel(dest, flags)
        dest.writeInt(if (isMobilityProgram) 1 else 0)
        dest.writeInt(if (onlyWithSalary) 1 else 0)
        // salaryMin is never null, so its name is written without a presence flag.
        dest.writeString(salaryMin.name)
        // The size goes first so that createFromParcel can build the list with List(size) before
        // reading the names.
        dest.writeInt(busy.size)
        busy.forEach { dest.writeString(it.name) }
        dest.writeInt(schedule.size)
        schedule.forEach { dest.writeString(it.name) }
        dest.writeInt(shiftType.size)
        shiftType.forEach { dest.writeString(it.name) }
        dest.writeInt(spheres.size)
        spheres.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(experience.size)
        experience.forEach { dest.writeString(it.name) }
        dest.writeInt(if (education != null) 1 else 0)
        if (education != null) dest.writeString(education.name)
        dest.writeInt(if (academicDegree != null) 1 else 0)
        if (academicDegree != null) dest.writeString(academicDegree.name)
        dest.writeInt(hardSkills.size)
        hardSkills.forEach { it.writeToParcel(dest, flags) }
        // The set is written as a list of names, and the read side rebuilds it with toSet.
        dest.writeInt(driverLicense.size)
        driverLicense.forEach { dest.writeString(it.name) }
        dest.writeInt(benefits.size)
        benefits.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(vacancySource.size)
        vacancySource.forEach { dest.writeString(it.name) }
        dest.writeInt(if (onlyPriorityCategory) 1 else 0)
        dest.writeInt(if (isHighRatingRequired) 1 else 0)
        dest.writeInt(languages.size)
        languages.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if(quoted) 1 else 0)
        dest.writeInt(if(socialProtectedExtra) 1 else 0)
        dest.writeInt(socialProtected.size)
        socialProtected.forEach { dest.writeString(it.name) }
        dest.writeInt(if(accommodation) 1 else 0)
        // writeString accepts null and readString returns it, so companyCode needs no presence
        // flag.
        dest.writeString(companyCode)
        dest.writeString(sorting.name)
        dest.writeString(publishDateTime.name)
        dest.writeInt(if(location != null) 1 else 0)
        if(location != null) location.writeToParcel(dest, flags)
        dest.writeInt(if(maxDistance != null) 1 else 0)
        // Floats use a presence flag because a bare writeFloat cannot carry null.
        if(maxDistance != null) dest.writeFloat(maxDistance)
        // cachedMapZoom is a var, so it is copied to a local to allow the smart cast to a non-null
        // Float below.
        val cachedMapZoom = cachedMapZoom
        dest.writeInt(if(cachedMapZoom != null) 1 else 0)
        if(cachedMapZoom != null) dest.writeFloat(cachedMapZoom)
    }
}
