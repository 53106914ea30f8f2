/*
 * Holds one CV as an immutable domain value and converts it between three shapes: the network
 * CvDTO, a locally stored CvParams plus local and server ids, and an Android Parcel. The DTO
 * constructor normalises server data by filling defaults for missing ids, timestamps and flags,
 * turning HTML text into plain text and dropping a non-positive salaryMax. The CvParams
 * constructor copies fields one to one. writeToParcel and CREATOR.createFromParcel are a strict
 * pair: every field is written and read in the same order, with an int marker before each nullable
 * object, list, number or enum. Computed properties derive display values such as place of
 * residence, salary text and entity state from the stored fields.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.EntityState
import com.melrazo.core.data.network.enums.JobPermissionType
import com.melrazo.core.data.network.enums.MinorEducationStatus
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.BusinessActivityModel
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.ObplCourseModel
import com.melrazo.core.domain.models.ShortJobPartInfoModel
import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.base.BaseModel
import com.melrazo.core.domain.models.candidates.CandidateModel
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.models.contacts.ContactsModel
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.cv.dto.additionalInformation
import com.melrazo.core.domain.models.cv.dto.achievements
import com.melrazo.core.domain.models.cv.dto.addSkills
import com.melrazo.core.domain.models.cv.dto.businessTripType
import com.melrazo.core.domain.models.cv.dto.changeTime
import com.melrazo.core.domain.models.cv.dto.correctIconUrl
import com.melrazo.core.domain.models.cv.dto.employmentType
import com.melrazo.core.domain.models.cv.dto.mainSkills
import com.melrazo.core.domain.models.cv.dto.moderationCommentByRejectedStatus
import com.melrazo.core.domain.models.cv.dto.position
import com.melrazo.core.domain.models.cv.dto.professionalSphere
import com.melrazo.core.domain.models.cv.dto.publishedDate
import com.melrazo.core.domain.models.cv.dto.releaseDate
import com.melrazo.core.domain.models.cv.dto.relocationType
import com.melrazo.core.domain.models.cv.dto.retrainingType
import com.melrazo.core.domain.models.cv.dto.scheduleTypeComment
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.regions.RelocationModel
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.users.UserRvrModel
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.toDate
import com.melrazo.core.presentation.extension.fromHtml
import com.melrazo.core.presentation.util.MoneyFormatter
import java.util.Date

/**
 * The defaults make an empty CV with an empty id, localId -1, HIDDEN visibility and isSynchronized
 * false. Both timestamps default to the moment of construction, so two default instances built at
 * different times are not equal. As a data class, equals, hashCode and copy cover every
 * constructor parameter but none of the properties declared in the body.
 */
data class CvModel(
    override val id: String = "",
    override val localId: Long = -1L,
    override val createdTimestamp: Long = System.currentTimeMillis(),
    override val modifiedTimestamp: Long = System.currentTimeMillis(),
    override val visibility: VisibilityType = VisibilityType.HIDDEN,
    override val isSynchronized: Boolean = false,

    val blacklistCompanies: List<CompanyBlackListModel>? = null,
    val employmentType: EmploymentType = EmploymentType.PERMANENT_EMPLOYMENT,
    val photoId: String? = null,
    val iconUri: UriWrapper? = null,
    val iconUrl: String? = null,
    val candidate: CandidateModel? = null,
    val nationality: NationalityModel? = null,
    val jobPermissionType: JobPermissionType? = null,
    val region: RegionModel? = null,
    val subRegion: RegionModel? = null, // aka homeCity
    val contacts: ContactsModel? = null,
    val sendMessageInLk: Boolean = false,

    val professionalSphere: ProfessionalSphereModel? = null,
    val profession: ProfessionModel? = null,
    val typicalPosition: TypicalPositionModel? = null,
    val position: String? = null,
    val salary: Int? = null,
    val salaryMax: Int? = null,
    val releaseDate: Date? = null,
    val scheduleType: ScheduleType? = null,
    val scheduleTypeComment: String? = null,
    val shiftTypes: List<ShiftType>? = null,
    val busyTypes: List<BusyType>? = null,
    val retraining: RetrainingType = RetrainingType.NO_VALUE,
    val relocation: RelocationType = RelocationType.NO_VALUE,
    val relocations: List<RelocationModel>? = null,
    val businessTrip: BusinessTripType = BusinessTripType.NO_VALUE,
    val shortJobPartInfo: ShortJobPartInfoModel? = null,
    val experience: String? = null,
    val relevantExperience: String? = null,

    val workHistory: List<WorkHistoryModel>? = null,
    val hardSkills: List<HardSkillModel>? = null,
    val skillCategories: SkillCategoriesUiModel? = null,
    val testResults: List<ClientTestModel>? = null,
    val achievements: String? = null,
    val businessActivities: List<BusinessActivityModel>? = null,
    val minorEducationStatus: MinorEducationStatus? = null,
    val educations: List<EducationModel>? = null,
    val certificates: List<CertificateModel>? = null,
    val courses: List<CourseModel>? = null,
    val obplCourses: List<ObplCourseModel>? = null,
    val languages: List<LanguageLevelModel>? = null,
    val social: SocialModel? = null,
    val otherDocuments: OtherDocumentsModel? = null,
    val addSkills: String? = null,
    val mainSkills: String? = null,
    val additionalInformation: String? = null,
    val newViewingCount: Long? = null,
    val viewingCount: Long? = null,
    val changeTime: Date? = null,
    val publishedDate: Date? = null,
    val moderated: Boolean = false,
    val status: ElementStatusType? = null,
    val relevantCvsNum: Long = 0L,

    val moderationComment: String? = null,
    val rejectionReason: String? = null
): Parcelable, BaseModel {

    // Selection state; not part of equals/hashCode or the parcel
    var selected: Boolean = false

    // Derived only from employmentType, so a copy with a different type changes this flag and
    // isMinor together. The two flags compare against different constants, so they are never both
    // true.
    val isShortJob get() = employmentType == EmploymentType.SHORT_TERM_EMPLOYMENT

    val isMinor get() = employmentType == EmploymentType.RESUME_OF_MINOR_CITIZEN

    // Prefers the remote iconUrl and converts the local iconUri only when iconUrl is null. The
    // inferred type is the common supertype of a String and the toUri result, so callers receive
    // an untyped value.
    val image get() = iconUrl ?: iconUri?.toUri()

    // Drops null names and joins the rest with the default ", " separator. Region "A" with
    // subRegion "B" gives "A, B", a single name is returned alone, and with neither present the
    // result is an empty string rather than null.
    val placeOfResidence get() =  listOfNotNull(region?.name, subRegion?.name).joinToString()

    val regionName get() = region?.name

    // Reads through two nullable levels and is null when either contacts or its email entry is
    // missing.
    val email: String? get() = contacts?.email?.email

    // Recomputed on every access from status, visibility and moderated, so it always follows the
    // current copy and is never stored or parcelled.
    val state get() = EntityState.invoke(status, visibility, moderated)

    // Returns null when salary is null, so no text is produced without a lower bound. A null
    // salaryMax is passed as 0, so salary 100000 with salaryMax null calls
    // formatSalary(resourcesRepo, 100000, 0). The DTO constructor already turns a server salaryMax
    // of 0 or less into null, so both cases reach the formatter as 0.
    fun getSalaryText(resourcesRepo: ResourcesRepo) = salary?.let {
        MoneyFormatter.formatSalary(resourcesRepo, it, salaryMax ?: 0)
    }

    // Takes a string lookup function instead of a resources object and maps the relocation's
    // stringResId through it. NO_VALUE yields null, so callers get no text for an unset choice.
    fun getReadyToMoveText(getString: (Int) -> String) = relocation
        .takeIf { it != RelocationType.NO_VALUE }?.let { getString(it.stringResId) }

    // Nothing special such as a file descriptor is written, so the contents mask is 0.
    override fun describeContents() = 0

    // Writes every constructor field in a fixed order that createFromParcel must mirror exactly.
    // Adding, removing or reordering a write without the matching read shifts every later read, so
    // the rebuilt object is corrupted or reading throws. Nullable values are preceded by an int
    // marker, 0 for null and 1 for present, and lists by their size after that marker. Enums are
    // stored by their name.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id is non-null, so it is written without a marker; the reader takes it back with !!.
        dest.writeString(id)
        dest.writeLong(localId)
        dest.writeLong(createdTimestamp)
        dest.writeLong(modifiedTimestamp)
        // Enums are written by name so the reader can rebuild them with valueOf. A constant
        // renamed between write and read would make valueOf throw.
        dest.writeString(visibility.name)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isSynchronized) {
            1
        } else {
            0
        })
        // Nullable lists are written as the marker, then the size, then each element through its
        // own writeToParcel. An empty list still writes marker 1 and size 0, so it comes back as
        // an empty list rather than null.
        if (blacklistCompanies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(blacklistCompanies.size)
            blacklistCompanies.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(employmentType.name)
        // Nullable strings need no marker because writeString and readString already carry null.
        dest.writeString(photoId)
        // Nullable objects are written as marker 1 followed by the object's own fields. The reader
        // rebuilds them through that type's CREATOR.
        if (iconUri == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            iconUri.writeToParcel(dest, flags)
        }
        dest.writeString(iconUrl)

        if (candidate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            candidate.writeToParcel(dest, flags)
        }
        if (nationality == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nationality.writeToParcel(dest, flags)
        }
        // Nullable enums need a marker because the reader reads their name with !!, which would
        // throw on a null string.
        if (jobPermissionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(jobPermissionType.name)
        }
        // region and subRegion share the RegionModel format. Only their relative order tells them
        // apart on read, so swapping them would not fail but would exchange the two values.
        if (region == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            region.writeToParcel(dest, flags)
        }
        if (subRegion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subRegion.writeToParcel(dest, flags)
        }
        if (contacts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contacts.writeToParcel(dest, flags)
        }
        dest.writeInt(if (sendMessageInLk) {
            1
        } else {
            0
        })
        // The three profession levels are each optional and each has its own marker, so any
        // combination of them may be absent.
        if (professionalSphere == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            professionalSphere.writeToParcel(dest, flags)
        }
        if (profession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            profession.writeToParcel(dest, flags)
        }
        if (typicalPosition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            typicalPosition.writeToParcel(dest, flags)
        }
        dest.writeString(position)
        // writeInt cannot carry null, so a marker comes first. Salary 100000 writes 1 and then
        // 100000, while a null salary writes only 0.
        if (salary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salary)
        }
        if (salaryMax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salaryMax)
        }
        // Dates go through Java serialization, which accepts null and returns it on read, so no
        // marker is needed.
        dest.writeSerializable(releaseDate)
        if (scheduleType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(scheduleType.name)
        }
        dest.writeString(scheduleTypeComment)
        // Enum lists store each element's name after the size, and the reader rebuilds every
        // element with valueOf.
        if (shiftTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shiftTypes.size)
            shiftTypes.forEach {
                dest.writeString(it.name)
            }
        }
        if (busyTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(busyTypes.size)
            busyTypes.forEach {
                dest.writeString(it.name)
            }
        }
        // These enums are non-null and use NO_VALUE for an unset choice, so they are written
        // without a marker.
        dest.writeString(retraining.name)
        dest.writeString(relocation.name)
        if (relocations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relocations.size)
            relocations.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(businessTrip.name)
        if (shortJobPartInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shortJobPartInfo.writeToParcel(dest, flags)
        }
        dest.writeString(experience)
        dest.writeString(relevantExperience)
        // Work history elements are written through their own writeToParcel, so any change to
        // WorkHistoryModel's format must stay consistent with its CREATOR as well as with this
        // sequence.
        if (workHistory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(workHistory.size)
            workHistory.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (hardSkills == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hardSkills.size)
            hardSkills.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // A single nullable object rather than a list, so it has a marker but no size.
        if (skillCategories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            skillCategories.writeToParcel(dest, flags)
        }
        if (testResults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(testResults.size)
            testResults.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(achievements)
        if (businessActivities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(businessActivities.size)
            businessActivities.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // minorEducationStatus follows the nullable enum pattern: a marker, then the name only
        // when present.
        if (minorEducationStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(minorEducationStatus.name)
        }
        if (educations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(educations.size)
            educations.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (certificates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(certificates.size)
            certificates.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (courses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(courses.size)
            courses.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (obplCourses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(obplCourses.size)
            obplCourses.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (languages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(languages.size)
            languages.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (social == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            social.writeToParcel(dest, flags)
        }
        if (otherDocuments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            otherDocuments.writeToParcel(dest, flags)
        }
        dest.writeString(addSkills)
        dest.writeString(mainSkills)
        dest.writeString(additionalInformation)
        // The Long counters use the same marker scheme as salary, with writeLong instead of
        // writeInt for the value.
        if (newViewingCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(newViewingCount)
        }
        if (viewingCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(viewingCount)
        }
        // Two serialized dates in a row share one type. Swapping their order on either side would
        // silently exchange changeTime and publishedDate without any error.
        dest.writeSerializable(changeTime)
        dest.writeSerializable(publishedDate)
        dest.writeInt(if (moderated) {
            1
        } else {
            0
        })
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        // relevantCvsNum is a non-null Long and is written without a marker.
        dest.writeLong(relevantCvsNum)
        // The last two values are both nullable strings. Their read order must match this write
        // order, because a swap cannot be detected.
        dest.writeString(moderationComment)
        dest.writeString(rejectionReason)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CvModel> {
            // Kotlin evaluates named arguments in the order they appear at the call site. The
            // argument order here is therefore the read order, and it must stay in step with
            // writeToParcel rather than with the constructor's parameter order.
            override fun createFromParcel(parcel: Parcel) = CvModel(
                id = parcel.readString()!!,
                localId = parcel.readLong(),
                createdTimestamp = parcel.readLong(),
                modifiedTimestamp = parcel.readLong(),
                visibility = VisibilityType.valueOf(parcel.readString()!!),
                isSynchronized = parcel.readInt() != 0,
                blacklistCompanies = if (parcel.readInt() == 0) {
                    // Marker 0 means the list was null, and no size follows in that case.
                    null
                } else {
                    // The loop runs as many times as the writer recorded. Each element consumes
                    // its own fields from the parcel before the next one is read.
                    val size = parcel.readInt()
                    mutableListOf<CompanyBlackListModel>().apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<CompanyBlackListModel>().createFromParcel(parcel))
                        }
                    }
                },
                employmentType = EmploymentType.valueOf(parcel.readString()!!),
                photoId = parcel.readString(),
                iconUri = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<UriWrapper>().createFromParcel(parcel)
                },
                iconUrl = parcel.readString(),
                candidate = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<CandidateModel>().createFromParcel(parcel)
                },
                nationality = if (parcel.readInt() == 0) {
                    null
                } else {
                    NationalityModel.CREATOR.createFromParcel(parcel)
                },
                jobPermissionType = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The !! holds because the writer emits a name only after marker 1.
                    JobPermissionType.valueOf(parcel.readString()!!)
                },
                region = if (parcel.readInt() == 0) {
                    null
                } else {
                    RegionModel.CREATOR.createFromParcel(parcel)
                },
                subRegion = if (parcel.readInt() == 0) {
                    null
                } else {
                    RegionModel.CREATOR.createFromParcel(parcel)
                },
                contacts = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ContactsModel>().createFromParcel(parcel)
                },
                sendMessageInLk = parcel.readInt() != 0,
                professionalSphere = if (parcel.readInt() == 0) {
                    null
                } else {
                    ProfessionalSphereModel.CREATOR.createFromParcel(parcel)
                },
                profession = if (parcel.readInt() == 0) {
                    null
                } else {
                    ProfessionModel.CREATOR.createFromParcel(parcel)
                },
                typicalPosition = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<TypicalPositionModel>().createFromParcel(parcel)
                },
                position = parcel.readString(),
                salary = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The marker and the value are two separate reads. The ints 1 and 100000 give
                    // salary 100000, while a single 0 gives null and leaves the next int for
                    // salaryMax.
                    parcel.readInt()
                },
                salaryMax = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                releaseDate = (parcel.readSerializable() as Date?),
                scheduleType = if (parcel.readInt() == 0) {
                    null
                } else {
                    ScheduleType.valueOf(parcel.readString()!!)
                },
                scheduleTypeComment = parcel.readString(),
                shiftTypes = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<ShiftType>().apply {
                        for (i in 0 until size) {
                            // valueOf throws IllegalArgumentException if the name has no matching
                            // constant.
                            add(ShiftType.valueOf(parcel.readString()!!))
                        }
                    }
                },
                busyTypes = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<BusyType>().apply {
                        for (i in 0 until size) {
                            add(BusyType.valueOf(parcel.readString()!!))
                        }
                    }
                },
                retraining = RetrainingType.valueOf(parcel.readString()!!),
                relocation = RelocationType.valueOf(parcel.readString()!!),
                relocations = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<RelocationModel>().apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<RelocationModel>().createFromParcel(parcel))
                        }
                    }
                },
                businessTrip = BusinessTripType.valueOf(parcel.readString()!!),
                shortJobPartInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    ShortJobPartInfoModel.CREATOR.createFromParcel(parcel)
                },
                experience = parcel.readString(),
                relevantExperience = parcel.readString(),
                workHistory = if (parcel.readInt() == 0) {
                    null
                } else {
                    // This uses the same marker, size and elements layout as the other object
                    // lists. Each element type's CREATOR must consume exactly what its
                    // writeToParcel produced.
                    val size = parcel.readInt()
                    mutableListOf<WorkHistoryModel>().apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<WorkHistoryModel>().createFromParcel(parcel))
                        }
                    }
                },
                hardSkills = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<HardSkillModel>().apply {
                        for (i in 0 until size) {
                            add(HardSkillModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                skillCategories = if (parcel.readInt() == 0) {
                    null
                } else {
                    // This reads a single object with no size, matching the single write of
                    // skillCategories.
                    parcelableCreator<SkillCategoriesUiModel>().createFromParcel(parcel)
                },
                testResults = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<ClientTestModel>().apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<ClientTestModel>().createFromParcel(parcel))
                        }
                    }
                },
                achievements = parcel.readString(),
                businessActivities = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<BusinessActivityModel>().apply {
                        for (i in 0 until size) {
                            add(BusinessActivityModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                minorEducationStatus = if (parcel.readInt() == 0) {
                    null
                } else {
                    MinorEducationStatus.valueOf(parcel.readString()!!)
                },
                educations = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<EducationModel>().apply {
                        for (i in 0 until size) {
                            add(EducationModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                certificates = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<CertificateModel>().apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<CertificateModel>().createFromParcel(parcel))
                        }
                    }
                },
                courses = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<CourseModel>().apply {
                        for (i in 0 until size) {
                            add(CourseModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                obplCourses = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<ObplCourseModel>().apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<ObplCourseModel>().createFromParcel(parcel))
                        }
                    }
                },
                languages = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<LanguageLevelModel>().apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<LanguageLevelModel>().createFromParcel(parcel))
                        }
                    }
                },
                social = if (parcel.readInt() == 0) {
                    null
                } else {
                    SocialModel.CREATOR.createFromParcel(parcel)
                },
                otherDocuments = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<OtherDocumentsModel>().createFromParcel(parcel)
                },
                addSkills = parcel.readString(),
                mainSkills = parcel.readString(),
                additionalInformation = parcel.readString(),
                newViewingCount = if (parcel.readInt() == 0) {
                    // The marker and the Long are separate reads, matching the writeInt followed
                    // by writeLong.
                    null
                } else {
                    parcel.readLong()
                },
                viewingCount = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                changeTime = (parcel.readSerializable() as Date?),
                publishedDate = (parcel.readSerializable() as Date?),
                moderated = parcel.readInt() != 0,
                status = if (parcel.readInt() != 0) {
                    ElementStatusType.valueOf(parcel.readString()!!)
                } else {
                    null
                },
                relevantCvsNum = parcel.readLong(),
                moderationComment = parcel.readString(),
                rejectionReason = parcel.readString()
            )

            // Returns an array of the requested length filled with nulls, as the
            // Parcelable.Creator contract expects.
            override fun newArray(size: Int) = arrayOfNulls<CvModel?>(size)
        }

        /**
         * Built once when the companion object is initialised. testInstance shares it for both the
         * candidate and the contacts.
         */
        private val testUser = UserRvrModel.testInstance()

        /**
         * Fills nearly every field so a complete CV can be rendered or tested. releaseDate is the
         * moment of the call, so two instances differ there. The two fixed dates are parsed with
         * the dd.MM.yyyy pattern. profession, jobPermissionType, the icon fields, relocation and
         * relocations keep their defaults.
         */
        fun testInstance() = CvModel(
            id = "1",
            visibility = VisibilityType.VISIBLE_TO_ALL,
            blacklistCompanies = CompanyBlackListModel.testInstances(),
            employmentType = EmploymentType.PERMANENT_EMPLOYMENT,
            candidate = CandidateModel.invoke(testUser),
            nationality = NationalityModel.testInstance(),
            region = RegionModel.testInstance(),
            subRegion = null,
            contacts = ContactsModel(testUser.contacts ?: listOf()),
            professionalSphere = ProfessionalSphereModel.testInstance(),
            typicalPosition = TypicalPositionModel.testInstance(),
            position = "UI Designer",
            salary = 100000,
            salaryMax = 150000,
            releaseDate = Date(),
            scheduleType = ScheduleType.FLOAT,
            scheduleTypeComment = "пн, ср, чт, пт, сб, рабочий день с 11 до 20",
            shiftTypes = listOf(ShiftType.DAY_SHIFT_ONLY),
            busyTypes = listOf(BusyType.PROJECT),
            retraining = RetrainingType.NO_VALUE,
            businessTrip = BusinessTripType.NO_VALUE,
            shortJobPartInfo = ShortJobPartInfoModel.testInstance(),
            experience = "3 года 2 месяца",
            relevantExperience = "1 год 3 месяца",
            workHistory = WorkHistoryModel.testInstances(),
            hardSkills = HardSkillModel.testInstances(),
            skillCategories = SkillCategoriesUiModel.testInstance(),
            testResults = ClientTestModel.testInstances(),
            achievements = "Достижения",
            businessActivities = BusinessActivityModel.testInstances(),
            minorEducationStatus = MinorEducationStatus.GENERAL_EDUCATION,
            educations = EducationModel.testInstances(),
            certificates = CertificateModel.testInstances(),
            courses = listOf(CourseModel.testInstance()),
            obplCourses = listOf(ObplCourseModel.testInstance()),
            languages = listOf(LanguageLevelModel.testInstance()),
            social = SocialModel.testInstance(),
            otherDocuments = OtherDocumentsModel.testInstance(),
            addSkills = "Личные качества",
            mainSkills = "Профессиональные качества",
            additionalInformation = "Дополнительная информация",
            changeTime = "10.05.2020".toDate("dd.MM.yyyy"),
            publishedDate = "27.05.2020".toDate("dd.MM.yyyy"),
            moderated = true
        )

        /**
         * Maps each DTO through the DTO constructor and keeps the list order. An empty list gives
         * an empty list.
         */
        operator fun invoke(list: List<CvDTO>) = list.map { CvModel(it) }
    }

    // Converts a server CvDTO, falling back to an empty id, the current time for both timestamps,
    // HIDDEN visibility and false for sendMessageInLk and moderated. localId and isSynchronized
    // keep their defaults of -1 and false. Nested values are built by each model's own DTO
    // factory. achievements and additionalInformation are parsed from HTML and kept as plain text.
    // A salaryMax of 0 or less becomes null, so a DTO with salaryMax 0 behaves like one without
    // it. scheduleType is taken from the DTO value's code.
    constructor(dto: CvDTO): this(
        id = dto.id ?: "",
        createdTimestamp = dto.createdTimestamp ?: System.currentTimeMillis(),
        modifiedTimestamp = dto.modifiedTimestamp ?: System.currentTimeMillis(),
        visibility = dto.visibility ?: VisibilityType.HIDDEN,
        blacklistCompanies = CompanyBlackListModel(dto.blacklistCompanies),
        employmentType = dto.employmentType,
        photoId = dto.photoAttr?.fileId,
        iconUrl = dto.correctIconUrl,
        candidate = CandidateModel.invoke(dto.candidate, dto.age),
        nationality = NationalityModel(dto.nationality),
        jobPermissionType = JobPermissionType(dto.workPermit),
        region = RegionModel(dto.stateRegion),
        subRegion = RegionModel(dto.homeCity),
        contacts = ContactsModel(dto.contacts),
        sendMessageInLk = dto.sendMessageInLk ?: false,
        professionalSphere = ProfessionalSphereModel(dto.professionalSphere),
        profession = ProfessionModel(dto.professions),
        typicalPosition = TypicalPositionModel(dto.typicalPosition),
        position = dto.position,
        salary = dto.salary,
        salaryMax = dto.salaryMax?.takeIf { it > 0 },
        releaseDate = dto.releaseDate,
        scheduleType = dto.scheduleType?.code,
        scheduleTypeComment = dto.scheduleTypeComment,
        shiftTypes = dto.shifts,
        busyTypes = dto.busyTypes,
        retraining = dto.retrainingType,
        relocation = dto.relocationType,
        relocations = RelocationModel(dto.relocations),
        businessTrip = dto.businessTripType,
        shortJobPartInfo = ShortJobPartInfoModel(dto),
        experience = dto.experienceStr,
        relevantExperience = dto.relevantExperienceStr,
        workHistory = WorkHistoryModel(dto.workExperiences),
        hardSkills = HardSkillModel(dto.hardSkills),
        skillCategories = SkillCategoriesUiModel(dto.skills),
        testResults = ClientTestModel(dto.testResults),
        achievements = dto.achievements?.fromHtml()?.toString(),
        businessActivities = BusinessActivityModel(dto.businessActivities),
        minorEducationStatus = MinorEducationStatus(dto.minorEducationStatus),
        educations = EducationModel(dto.educations),
        certificates = CertificateModel(dto.narkQualifications),
        courses = CourseModel(dto.courses),
        obplCourses = ObplCourseModel(dto.obplCourses),
        languages = LanguageLevelModel(dto.languages),
        social = SocialModel(dto),
        otherDocuments = OtherDocumentsModel(dto),
        addSkills = dto.addSkills,
        mainSkills = dto.mainSkills,
        additionalInformation = dto.additionalInformation?.fromHtml()?.toString(),
        newViewingCount = dto.newViewingCount,
        viewingCount = dto.viewingCount,
        changeTime = dto.changeTime,
        publishedDate = dto.publishedDate,
        moderated = dto.moderated ?: false,
        status = dto.status,
        moderationComment = dto.moderationCommentByRejectedStatus,
        rejectionReason = dto.rejectionReason
    )

    // Rebuilds a CV from locally stored CvParams plus the local row id and an optional server id;
    // a null serverId becomes the empty string. Timestamps come from params, not from the clock.
    // visibility falls back to HIDDEN when params has none. experience, relevantExperience and
    // newViewingCount are always null here, while every other field is copied one to one from
    // params.
    constructor(
        localId: Long,
        serverId: String?,
        isSynchronized: Boolean,
        params: CvParams
    ): this(
        id = serverId.orEmpty(),
        localId = localId,
        createdTimestamp = params.createdTimestamp,
        modifiedTimestamp = params.modifiedTimestamp,
        visibility = params.visibility ?: VisibilityType.HIDDEN,
        isSynchronized = isSynchronized,

        blacklistCompanies = params.blacklistCompanies,
        employmentType = params.employmentType,
        photoId = params.photoId,
        iconUri = params.imageUri,
        iconUrl = params.imageUrl,
        candidate = params.candidate,
        nationality = params.nationality,
        jobPermissionType = params.jobPermissionType,
        region = params.region,
        subRegion = params.subRegion,
        contacts = params.contacts,
        sendMessageInLk = params.sendMessageInLk,

        professionalSphere = params.professionalSphere,
        profession = params.profession,
        typicalPosition = params.typicalPosition,
        position = params.position,
        salary = params.salary,
        salaryMax = params.salaryMax,
        releaseDate = params.releaseDate,
        scheduleType = params.scheduleType,
        scheduleTypeComment = params.scheduleTypeComment,
        shiftTypes = params.shiftTypes,
        busyTypes = params.busyTypes,
        retraining = params.retraining,
        relocation = params.relocation,
        relocations = params.relocations,
        businessTrip = params.businessTrip,
        shortJobPartInfo = params.shortJobPartInfo,
        experience = null,
        relevantExperience = null,

        workHistory = params.workHistory,
        hardSkills = params.hardSkills,
        skillCategories = params.skillCategories,
        testResults = params.testResults,
        achievements = params.achievements,
        businessActivities = params.businessActivities,
        minorEducationStatus = params.minorEducationStatus,
        educations = params.educations,
        certificates = params.certificates,
        courses = params.courses,
        obplCourses = params.obplCourses,
        languages = params.languages,
        social = params.social,
        otherDocuments = params.otherDocuments,
        addSkills = params.addSkills,
        mainSkills = params.mainSkills,
        additionalInformation = params.additionalInformation,
        newViewingCount = null,
        viewingCount = params.viewingCount,
        changeTime = params.changeTime,
        publishedDate = params.publishedDate,
        moderated = params.moderated,
        status = params.status,
        moderationComment = params.moderationComment,
        rejectionReason = params.rejectionReason
    )

}
