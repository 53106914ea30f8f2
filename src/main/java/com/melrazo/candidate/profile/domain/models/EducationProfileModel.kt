/*
 * Holds one education entry of a candidate profile as an immutable, parcelable value, and converts
 * it from and to the network DTO and to the CV education model. Computed flags derive which form
 * fields are enabled, required or visible from the selected level. Until a level is set, every
 * other field is disabled. A graduation year later than the current year also disables the diploma
 * series and number. Edits go through copy-based helpers, and the parcel write and read order must
 * match field by field.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.dto.EducationProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.diplomaDate
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.EducationLevelType
import com.melrazo.core.domain.models.OksoModel
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.extension.getYearValue
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate
import java.util.Date

data class EducationProfileModel(
    val id: String? = null,
    val level: EducationLevelModel? = null,
    val academicDegree: AcademicDegreeType? = null,
    val instituteName: String = "",
    val faculty: String = "",
    val graduateYear: Int = 0,
    val diplomaName: String = "",
    val qualification: String = "",
    val speciality: String = "",
    val okso: OksoModel? = null,
    val diplomaSeries: String = "",
    val diplomaNum: String = "",
    val diplomaDate: Date? = null
) : Parcelable {

    /**
     * Nullable DTO strings become empty strings and a missing year becomes 0, so callers always
     * see non-null text. okso goes through OksoModel(dto.okso), whose companion invoke gives null
     * when the DTO holds none.
     */
    constructor(dto: EducationProfileDTO) : this(
        id = dto.id,
        level = dto.level?.let { EducationLevelModel(it) },
        academicDegree = dto.academicDegree,
        instituteName = dto.instituteName ?: "",
        faculty = dto.faculty ?: "",
        graduateYear = dto.graduateYear ?: 0,
        diplomaName = dto.diplomaName ?: "",
        qualification = dto.qualification ?: "",
        speciality = dto.speciality ?: "",
        okso = OksoModel(dto.okso),
        diplomaSeries = dto.diplomaSeries ?: "",
        diplomaNum = dto.diplomaNum ?: "",
        diplomaDate = dto.diplomaDate
    )

    val isLevelEmpty: Boolean
        get() = level == null

    val isInstituteNameEnabled: Boolean
        get() = level != null

    /**
     * False when no level is chosen. Otherwise the field is required unless the level reports
     * isNoBasicCommon.
     */
    val isInstituteNameRequired: Boolean
        get() {
            val levelVal = level ?: return false
            return !levelVal.isNoBasicCommon
        }

    val isInstituteNameEmpty: Boolean
        get() = instituteName.isEmpty()

    val isAcademicDegreeVisible: Boolean
        get() {
            // The safe-call chain turns a missing level or code into false. Any level code
            // starting with "HIGH" shows the degree picker.
            return level?.code?.startsWith("HIGH") == true
        }

    val isFacultyEnabled: Boolean
        get() = isInstituteNameEnabled

    val isGraduateYearEnabled: Boolean
        get() = isInstituteNameEnabled

    val isGraduateYearRequired: Boolean
        get() = isInstituteNameRequired

    val isGraduateYearEmpty: Boolean
        get() = graduateYear == 0

    /**
     * Zero or negative years count as unset and yield null, which also makes graduateYearDate
     * null.
     */
    val graduateYearText: String?
        get() = if (graduateYear <= 0) null else graduateYear.toString()

    /**
     * For example, 2022 becomes "01.01.2022", parsed as the first of January of that year.
     */
    val graduateYearDate: Date?
        get() = graduateYearText?.let { "01.01.$it".toDate("dd.MM.yyyy") }

    /**
     * currentYear is captured once, when the companion object is initialised, so a process running
     * across New Year keeps the old year.
     */
    val isGraduateYearBiggerThanCurrent: Boolean
        get() = graduateYear > currentYear

    val isDiplomaNameEnabled: Boolean
        get() = isInstituteNameEnabled

    /**
     * For example, if the current year is 2024 and graduateYear is 2026, series and number are
     * disabled while the diploma date stays enabled.
     */
    val isDiplomaSeriesEnabled: Boolean
        get() = isInstituteNameEnabled && !isGraduateYearBiggerThanCurrent

    val isDiplomaNumEnabled: Boolean
        get() = isDiplomaSeriesEnabled

    val isDiplomaDateEnabled: Boolean
        get() = isInstituteNameEnabled

    val diplomaDateText: String?
        get() = diplomaDate?.print("dd.MM.yyyy")

    val isQualificationEnabled: Boolean
        get() = isInstituteNameEnabled

    val isSpecialityEnabled: Boolean
        get() = isInstituteNameEnabled

    /**
     * With no okso, this falls back to an OksoModel carrying only the free-text speciality name.
     */
    val oksoOrSpeciality: OksoModel
        get() = okso ?: OksoModel(name = speciality)

    /**
     * The speciality text always takes the model's name. okso is kept only when the model is
     * non-null and has a code, so a name without a code is stored as plain text. A null model
     * clears both.
     */
    fun withSpeciality(model: OksoModel?) = copy(
        speciality = model?.name ?: "",
        okso = if (model?.isCodeEmpty() == false) model else null
    )

    // Keeps id, level and academic degree; everything else is reset.
    fun withClearData() = copy(
        instituteName = "",
        faculty = "",
        graduateYear = 0,
        diplomaName = "",
        qualification = "",
        speciality = "",
        okso = null,
        diplomaSeries = "",
        diplomaNum = "",
        diplomaDate = null
    )

    /**
     * getString resolves the degree's string resource id. The level name and the degree text are
     * joined with the default ", " separator. Returns null when neither is present.
     */
    fun getLevelText(getString: (Int) -> String): String? {
        val values = listOfNotNull(
            level?.name,
            academicDegree?.stringResId?.let(getString)
        )
        if (values.isEmpty()) return null
        return values.joinToString()
    }

    /**
     * index becomes the entry's index, and a missing level or code maps to UNSPECIFIED. faculty,
     * diplomaName and okso are not carried over.
     */
    fun toEducationModel(index: Int): EducationModel {
        return EducationModel(
            index = index,
            level = level?.code?.let { EducationLevelType(it) } ?: EducationLevelType.UNSPECIFIED,
            academicDegree = academicDegree,
            institute = instituteName,
            graduateYear = graduateYear,
            diplomaSeries = diplomaSeries,
            diplomaNum = diplomaNum,
            diplomaDate = diplomaDate,
            speciality = speciality,
            qualification = qualification
        )
    }

    /**
     * Reverses the DTO constructor: empty strings, an empty id and a non-positive year become
     * null. For example, a DTO with a null instituteName reads in as "" and is sent back as null.
     */
    fun toEducationProfileDTO(): EducationProfileDTO {
        val dto = EducationProfileDTO()
        dto.id = if (id.isNullOrEmpty()) null else id
        dto.level = level?.toEducationLevelDTO()
        dto.academicDegree = academicDegree
        dto.instituteName = if (instituteName.isEmpty()) null else instituteName
        dto.faculty = if (faculty.isEmpty()) null else faculty
        dto.graduateYear = if (graduateYear <= 0) null else graduateYear
        dto.diplomaName = if (diplomaName.isEmpty()) null else diplomaName
        dto.qualification = if (qualification.isEmpty()) null else qualification
        dto.speciality = if (speciality.isEmpty()) null else speciality
        dto.okso = okso?.toOksoDTO()
        dto.diplomaSeries = if (diplomaSeries.isEmpty()) null else diplomaSeries
        dto.diplomaNum = if (diplomaNum.isEmpty()) null else diplomaNum
        dto.diplomaDate = diplomaDate
        return dto
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(level, flags)
        // An int presence flag precedes the enum name because a string field cannot mark the enum
        // as absent. Creator reads the flag first and restores the value with valueOf, so renaming
        // an enum constant breaks parcels that already exist.
        dest.writeInt(if (academicDegree === null) 0 else 1)
        if (academicDegree !== null) {
            dest.writeString(academicDegree.name)
        }
        dest.writeString(instituteName)
        dest.writeString(faculty)
        dest.writeInt(graduateYear)
        dest.writeString(diplomaName)
        dest.writeString(qualification)
        dest.writeString(speciality)
        dest.writeParcelable(okso, flags)
        dest.writeString(diplomaSeries)
        dest.writeString(diplomaNum)
        // The date travels as a Serializable, which may be null. Creator casts it back to Date?.
        dest.writeSerializable(diplomaDate)
    }

    companion object {

        private val currentYear = Date().getYearValue()

        @JvmField
        val CREATOR: Parcelable.Creator<EducationProfileModel> = Creator()

        /**
         * Maps each DTO through the secondary constructor. A null list gives an empty list.
         */
        operator fun invoke(dtos: List<EducationProfileDTO>?) = dtos?.map(::EducationProfileModel).orEmpty()

        /**
         * A sample entry with a level set, so the level-dependent fields report as enabled.
         */
        fun testInstance() = EducationProfileModel(
            id = "id",
            level = EducationLevelModel.testInstance(),
            instituteName = "«Санкт-Петербургский государственный политехнический университет»",
            graduateYear = 2022,
            qualification = "Бакалавр техники и технологии",
            speciality = "Материаловедение и технология новых материалов"
        )

        fun testInstances() = listOf(testInstance())
    }

    class Creator : Parcelable.Creator<EducationProfileModel> {
        /**
         * Reads values in exactly the order writeToParcel writes them. The !! on string fields
         * relies on the writer always writing these non-null properties.
         */
        override fun createFromParcel(parcel: Parcel) = EducationProfileModel(
            id = parcel.readString(),
            level = parcel.readParcelable(EducationProfileModel::class.java.classLoader),
            academicDegree = if (parcel.readInt() == 0) null
            else AcademicDegreeType.valueOf(parcel.readString()!!),
            instituteName = parcel.readString()!!,
            faculty = parcel.readString()!!,
            graduateYear = parcel.readInt(),
            diplomaName = parcel.readString()!!,
            qualification = parcel.readString()!!,
            speciality = parcel.readString()!!,
            okso = parcel.readParcelable(EducationProfileModel::class.java.classLoader),
            diplomaSeries = parcel.readString()!!,
            diplomaNum = parcel.readString()!!,
            diplomaDate = parcel.readSerializable() as Date?
        )

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<EducationProfileModel?> = arrayOfNulls(size)
    }
}
