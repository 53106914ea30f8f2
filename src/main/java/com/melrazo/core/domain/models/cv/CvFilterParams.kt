/*
 * Holds every criterion of a CV search filter as one immutable value and moves it between three
 * forms. The secondary constructor rebuilds it from a saved CvSearchFilter by looking up ids and
 * codes in reference lists, and toCvsRequest turns it into the network request, sending only the
 * criteria that are set. writeToParcel and the nested Creator pass it between Android components
 * through a Parcel, and they must write and read the fields in exactly the same order. SalaryLevel
 * maps salary caps onto fixed steps, with SIX meaning no cap.
 */
package com.melrazo.core.domain.models.cv

import android.content.Context
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.data.network.enums.EducationType
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.request.CvsRequest
import com.melrazo.core.data.network.response.CvSearchFilter
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.ExperienceType
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.models.vacancy.PriorityCategoryType
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.presentation.util.MoneyFormatter
import com.melrazo.core.presentation.util.RegionUtil
import java.util.Date

/**
 * The default values describe a filter with nothing selected, so isEmpty returns true for
 * CvFilterParams(). Nullable fields such as children, gender and the ages use null to mean the
 * criterion is not applied. For children, false and true are two different active choices.
 */
data class CvFilterParams(
    val currentPage: Int = 0,
    val pageSize: Int = 1,
    val title: String = "",
    val region: RegionModel? = null,
    val subRegion: RegionModel? = null,
    val relocation: Boolean = false,
    val relocationRegions: List<RegionModel> = emptyList(),
    val orgRecruitment: Boolean = false,
    val salaryMax: SalaryLevel = SalaryLevel.SIX,
    val businessTrips: Boolean = false,
    val experience: List<ExperienceType> = emptyList(),
    val experiencedStaff: Boolean = false,
    val hardSkills: List<HardSkillModel> = emptyList(),
    val driverLicense: List<DriveLicenseType> = emptyList(),
    val sphere: ProfessionalSphereModel? = null,
    val education: EducationType? = null,
    val academicDegree: Boolean = false,
    val retraining: Boolean = false,
    val countries: List<NationalityModel> = emptyList(),
    val busyType: BusyType? = null,
    val scheduleType: ScheduleType? = null,
    val releaseDateFrom: Date? = null,
    val releaseDateTo: Date? = null,
    val gender: GenderType? = null,
    val children: Boolean? = null,
    val maritalStatus: MaritalStatusType? = null,
    val abilympics: Boolean = false,
    val volunteers: Boolean = false,
    val rsvParticipant: Boolean = false,
    val nark: Boolean = false,
    val langsLevels: List<LanguageLevelModel> = emptyList(),
    val socialProtected: List<DisadvantagedGroupType> = emptyList(),
    val medcard: Boolean = false,
    val photo: Boolean = false,
    val recommendation: Boolean = false,
    val minAge: Int? = null,
    val maxAge: Int? = null,
    val isAgeFilterActive: Boolean = false
) : Parcelable {

    // Restores filter params from a saved search filter, resolving ids and codes against the given reference lists.
    constructor(
        response: CvSearchFilter,
        allRegions: List<RegionModel>,
        allHardSkills: List<HardSkillModel>,
        allProfessionalSpheres: List<ProfessionalSphereModel>,
        allNationalities: List<NationalityModel>,
        allLanguages: List<LanguageModel>,
    ) : this(
        title = response.title.orEmpty(),
        region = RegionUtil.getFirstRegionFromRegionsIds(response.regionIds, allRegions),
        subRegion = RegionUtil.getFirstRegionFromRegionsIds(response.districts, allRegions),
        relocation = response.relocation ?: false,
        relocationRegions = RegionUtil.getRegionsFromRegionsIds(response.relocationRegions, allRegions),
        orgRecruitment = response.orgRecruitment ?: false,
        salaryMax = SalaryLevel.fromSalaryMax(response.salaryMax),
        businessTrips = response.businessTrips ?: false,
        experience = response.experience?.mapNotNull { ExperienceType.fromExperienceRequest(it) }.orEmpty(),
        experiencedStaff = response.priorityCategoryIdForExp == PriorityCategoryType.EXPERIENCED_STAFF.id,
        hardSkills = HardSkillModel.fromIds(response.hardSkills, allHardSkills),
        driverLicense = response.driverLicense?.mapNotNull { DriveLicenseType.fromValue(it) }.orEmpty(),
        sphere = allProfessionalSpheres.find { it.code == response.sphere },
        education = response.education,
        academicDegree = response.academicDegree ?: false,
        retraining = response.retraining ?: false,
        countries = NationalityModel.fromCodes(response.countries, allNationalities),
        busyType = response.busyType?.toBusyType(),
        scheduleType = response.scheduleType,
        releaseDateFrom = response.releaseDateFrom?.takeIf { it > 0 }?.let { Date(it) },
        releaseDateTo = response.releaseDateTo?.takeIf { it > 0 }?.let { Date(it) },
        gender = response.gender,
        children = response.children,
        maritalStatus = response.maritalStatus,
        abilympics = response.abilympics ?: false,
        volunteers = response.volunteers ?: false,
        rsvParticipant = response.rsvParticipant ?: false,
        nark = response.nark ?: false,
        langsLevels = LanguageLevelModel.invoke(response.langsLevels).orEmpty(),
        socialProtected = response.socialProtected?.mapNotNull { DisadvantagedGroupType.fromId(it) }
            .orEmpty(),
        medcard = response.medcard ?: false,
        photo = response.photo ?: false,
        recommendation = response.recommendation ?: false,
        minAge = response.minAge,
        maxAge = response.maxAge,
    )

    // Builds the request so that unset criteria become null rather than false, empty or a
    // sentinel. False flags, empty lists, an empty title and the SIX salary level are all dropped
    // this way. For example, salaryMax FOUR sends salaryFrom = true and salaryMax = 80000, while
    // SIX sends null for both. academicDegree is sent only when an education is chosen and
    // isHigh() holds for it. Otherwise it is null even if the flag is true. children, the ages and
    // the enum fields pass through unchanged, because null already means unset for them.
    fun toCvsRequest() = CvsRequest(
        currentPage = currentPage,
        pageSize = pageSize,
        regionIds = listOfNotNull(region?.code).takeIf { it.isNotEmpty() },
        districts = listOfNotNull(subRegion?.code).takeIf { it.isNotEmpty() },
        title = title.takeIf { it.isNotEmpty() },
        salaryFilterNewLogic = if(salaryMax != SalaryLevel.SIX) true else null,
        salaryMax = if(salaryMax == SalaryLevel.SIX) null else salaryMax.value,
        experience = experience.takeIf { it.isNotEmpty() }?.map { it.toExperienceRequest() },
        relocation = if(relocation) true else null,
        retraining = if(retraining) true else null,
        medcard = if(medcard) true else null,
        photo = if(photo) true else null,
        recommendation = if(recommendation) true else null,
        children = children,
        businessTrips = if(businessTrips) true else null,
        academicDegree = if(education != null && education.isHigh) academicDegree else null,
        minAge = minAge,
        maxAge = maxAge,
        sphere = sphere?.code,
        busyType = busyType,
        scheduleType = scheduleType,
        education = education,
        maritalStatus = maritalStatus,
        gender = gender,
        langsLevels = langsLevels.takeIf { it.isNotEmpty() }?.map { it.toLanguageKnowledge() },
        countries = countries.takeIf { it.isNotEmpty() }?.map { it.code },
        socialProtected = socialProtected.map { it.id }.takeIf { it.isNotEmpty() },
        relocationRegions = relocationRegions.takeIf { it.isNotEmpty() }?.map { it.code },
        driverLicense = driverLicense.takeIf { it.isNotEmpty() }?.map { it.name },
        abilympics = if(abilympics) true else null,
        volunteers = if(volunteers) true else null,
        rsvParticipant = if(rsvParticipant) true else null,
        nark = if(nark) true else null,
        orgRecruitment = if(orgRecruitment) true else null,
        priorityCategoryIdForExp = if(experiencedStaff) PriorityCategoryType.EXPERIENCED_STAFF.id else null,
        releaseDateFrom = releaseDateFrom?.let { it.time },
        releaseDateTo = releaseDateTo?.let { it.time },
        hardSkills = hardSkills.takeIf { it.isNotEmpty() }?.map { it.id },
    )

    // Compares each criterion with its default value, and SIX counts as no salary cap. currentPage
    // and pageSize are not checked, so a filter that only changes paging still counts as empty.
    fun isEmpty(): Boolean =
        title.isEmpty() &&
        region == null &&
        subRegion == null &&
        !relocation &&
        relocationRegions.isEmpty() &&
        !orgRecruitment &&
        salaryMax == SalaryLevel.SIX &&
        !businessTrips &&
        experience.isEmpty() &&
        !experiencedStaff &&
        hardSkills.isEmpty() &&
        driverLicense.isEmpty() &&
        sphere == null &&
        education == null &&
        !academicDegree &&
        !retraining &&
        countries.isEmpty() &&
        busyType == null &&
        scheduleType == null &&
        releaseDateFrom == null &&
        releaseDateTo == null &&
        gender == null &&
        children == null &&
        maritalStatus == null &&
        !abilympics &&
        !volunteers &&
        !rsvParticipant &&
        !nark &&
        langsLevels.isEmpty() &&
        socialProtected.isEmpty() &&
        !medcard &&
        !photo &&
        !recommendation &&
        minAge == null &&
        maxAge == null

    // Zero says the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int = 0
    // The write order here is a contract with Creator.createFromParcel. Adding, removing or
    // reordering a field on one side without the other shifts every later read and corrupts or
    // crashes restoration.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        parcel.writeInt(pageSize)
        parcel.writeString(title)
        // Each nullable field is written as an int flag, 0 for null and 1 for present, with the
        // value following only when the flag is 1. The reader checks the same flag before it
        // reads.
        if(region == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            region.writeToParcel(parcel, flags)
        }
        if(subRegion == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            subRegion.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if(relocation) 1 else 0)
        // Each list is written as its size followed by that many elements, and the reader uses the
        // size to know how many elements to read.
        parcel.writeInt(relocationRegions.size)
        relocationRegions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if(orgRecruitment) 1 else 0)
        // Enums travel by constant name and are restored with valueOf. Renaming a constant makes
        // parcels written under the old name fail to restore.
        parcel.writeString(salaryMax.name)
        parcel.writeInt(if(businessTrips) 1 else 0)
        parcel.writeInt(experience.size)
        experience.forEach { parcel.writeString(it.name) }
        parcel.writeInt(if(experiencedStaff) 1 else 0)
        parcel.writeInt(hardSkills.size)
        hardSkills.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(driverLicense.size)
        driverLicense.forEach { parcel.writeString(it.name) }
        if(sphere == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            sphere.writeToParcel(parcel, flags)
        }
        if(education == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(education.name)
        }
        parcel.writeInt(if(academicDegree) 1 else 0)
        parcel.writeInt(if(retraining) 1 else 0)
        parcel.writeInt(countries.size)
        countries.forEach { it.writeToParcel(parcel, flags) }
        if(busyType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(busyType.name)
        }
        if(scheduleType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(scheduleType.name)
        }
        // writeSerializable accepts null, so the dates need no presence flag. The reader casts
        // them back to Date?.
        parcel.writeSerializable(releaseDateFrom)
        parcel.writeSerializable(releaseDateTo)
        if(gender == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(gender.name)
        }
        // children has three states, so it takes two ints: a presence flag, then 1 or 0 for the
        // value.
        if(children == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(children!!) 1 else 0)
        }
        if(maritalStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(maritalStatus.name)
        }
        parcel.writeInt(if(abilympics) 1 else 0)
        parcel.writeInt(if(volunteers) 1 else 0)
        parcel.writeInt(if(rsvParticipant) 1 else 0)
        parcel.writeInt(if(nark) 1 else 0)
        parcel.writeInt(langsLevels.size)
        langsLevels.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(socialProtected.size)
        socialProtected.forEach { parcel.writeString(it.name) }
        parcel.writeInt(if(medcard) 1 else 0)
        parcel.writeInt(if(photo) 1 else 0)
        parcel.writeInt(if(recommendation) 1 else 0)
        // Age bounds use the same presence-flag layout, so an age of 0 stays distinct from no age.
        if(minAge == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(minAge!!)
        }
        if(maxAge == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxAge!!)
        }
        // isAgeFilterActive is written last, and createFromParcel reads it last.
        parcel.writeInt(if(isAgeFilterActive) 1 else 0)
    }

    // Steps are declared in ascending order of value, and fromSalaryMax depends on that order when
    // it picks the last match.
    enum class SalaryLevel(
        val value: Int,
    ){
        ZERO(10_000),
        ONE(30_000),
        TWO(50_000),
        THREE(65_000),
        FOUR(80_000),
        FIVE(100_000),
        /**
         * Int.MAX_VALUE marks the level with no upper limit. toCvsRequest, isEmpty and formatMoney
         * each treat SIX as a special case rather than using its value.
         */
        SIX(Int.MAX_VALUE),
        ;

        /**
         * SIX shows a fixed label because its value is not a real amount. Every other level
         * formats its value into the salary_to_format template.
         */
        fun formatMoney(context: Context): String =
            when (this) {
                SIX -> context.getString(R.string.salary_max_to_format)
                else -> MoneyFormatter.formatMoney(value.toDouble(), context.getString(R.string.salary_to_format))
            }

        /**
         * Worked examples for fromSalaryMax: 70000 matches ZERO through THREE, so the result is
         * THREE (65000). 5000 matches nothing and falls back to ZERO. null gives SIX.
         */
        companion object {
            // Highest level not above the given amount; no amount means no upper limit.
            fun fromSalaryMax(salaryMax: Int?): SalaryLevel =
                salaryMax?.let { max ->
                    entries.lastOrNull { it.value <= max } ?: ZERO
                } ?: SIX
        }
    }

    // Rebuilds a CvFilterParams from a Parcel, following the exact layout produced by
    // writeToParcel.
    class Creator: Parcelable.Creator<CvFilterParams> {
        /**
         * Reads fields in the same order writeToParcel writes them. Each valueOf throws
         * IllegalArgumentException on an unknown name, and each !! throws on a null string, so a
         * mismatched layout fails loudly here.
         */
        override fun createFromParcel(parcel: Parcel): CvFilterParams =
            CvFilterParams(
                currentPage = parcel.readInt(),
                pageSize = parcel.readInt(),
                title = parcel.readString()!!,
                region = if(parcel.readInt() == 0) null else RegionModel.CREATOR.createFromParcel(parcel),
                subRegion = if(parcel.readInt() == 0) null else RegionModel.CREATOR.createFromParcel(parcel),
                relocation = parcel.readInt() != 0,
                relocationRegions = buildList {
                    // The count is read once as the argument to repeat, and then that many
                    // RegionModel entries are read one after another.
                    repeat(parcel.readInt()) {
                        add(RegionModel.CREATOR.createFromParcel(parcel))
                    }
                },
                orgRecruitment = parcel.readInt() != 0,
                salaryMax = SalaryLevel.valueOf(parcel.readString()!!),
                businessTrips = parcel.readInt() != 0,
                experience = buildList {
                    // Same pattern as the other lists: the size first, then each constant name
                    // restored with valueOf.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(ExperienceType.valueOf(parcel.readString()!!))
                    }
                },
                experiencedStaff = parcel.readInt() != 0,
                hardSkills = buildList {
                    repeat(parcel.readInt()) {
                        add(HardSkillModel.CREATOR.createFromParcel(parcel))
                    }
                },
                driverLicense = buildList {
                    repeat(parcel.readInt()) {
                        add(DriveLicenseType.valueOf(parcel.readString()!!))
                    }
                },
                sphere = if(parcel.readInt() == 0) null else ProfessionalSphereModel.CREATOR.createFromParcel(parcel),
                education = if(parcel.readInt() == 0) null else EducationType.valueOf(parcel.readString()!!),
                academicDegree = parcel.readInt() != 0,
                retraining = parcel.readInt() != 0,
                countries = buildList {
                    repeat(parcel.readInt()) {
                        add(NationalityModel.CREATOR.createFromParcel(parcel))
                    }
                },
                busyType = if(parcel.readInt() == 0) null else BusyType.valueOf(parcel.readString()!!),
                scheduleType = if(parcel.readInt() == 0) null else ScheduleType.valueOf(parcel.readString()!!),
                releaseDateFrom = parcel.readSerializable() as Date?,
                releaseDateTo = parcel.readSerializable() as Date?,
                gender = if(parcel.readInt() == 0) null else GenderType.valueOf(parcel.readString()!!),
                children = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                maritalStatus = if(parcel.readInt() == 0) null else MaritalStatusType.valueOf(parcel.readString()!!),
                abilympics = parcel.readInt() != 0,
                volunteers = parcel.readInt() != 0,
                rsvParticipant = parcel.readInt() != 0,
                nark = parcel.readInt() != 0,
                langsLevels = buildList {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<LanguageLevelModel>().createFromParcel(parcel))
                    }
                },
                socialProtected = buildList {
                    repeat(parcel.readInt()) {
                        add(DisadvantagedGroupType.valueOf(parcel.readString()!!))
                    }
                },
                medcard = parcel.readInt() != 0,
                photo = parcel.readInt() != 0,
                recommendation = parcel.readInt() != 0,
                minAge = if(parcel.readInt() == 0) null else parcel.readInt(),
                maxAge = if(parcel.readInt() == 0) null else parcel.readInt(),
                isAgeFilterActive = parcel.readInt() != 0
            )
        /**
         * Required by Parcelable.Creator, it returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<CvFilterParams?> = arrayOfNulls(size)
    }
    // Android finds a Parcelable's creator through a static field named CREATOR.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CvFilterParams> = Creator()
    }
}
