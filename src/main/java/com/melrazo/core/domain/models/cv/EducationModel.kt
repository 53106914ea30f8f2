/*
 * Holds one education entry of a CV form and derives from its level and inputs which form fields
 * are enabled, required, visible or in error. Because every flag is a computed getter over the
 * immutable properties, each edited copy (made with copy or withLevel) recomputes the whole form
 * state. Validation comes in two layers: the isValid property covers the adult rules, and
 * isValid(isMinor, birthday) adds the minor and birth-year variants. The companion builds models
 * from EducationDTO lists, and toEducation maps them back. The model also moves between components
 * as a Parcelable, so writeToParcel and CREATOR must keep the same field order.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.DiplomaInspectionType
import com.melrazo.core.data.network.enums.EducationLevelType
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.domain.models.dto.EducationDTO
import com.melrazo.core.domain.models.dto.diplomaDate
import com.melrazo.core.domain.models.dto.diplomaNum
import com.melrazo.core.domain.models.dto.diplomaSeries
import com.melrazo.core.domain.models.dto.institute
import com.melrazo.core.domain.models.dto.level
import com.melrazo.core.domain.models.dto.qualification
import com.melrazo.core.domain.models.dto.speciality
import com.melrazo.core.extension.getYearValue
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate
import java.util.Date

/**
 * Level UNSPECIFIED switches off nearly every field, because most enabled flags chain back to
 * isInstituteEnabled. Index defaults to -1 when the model is not created from a DTO list, and the
 * Expose annotation keeps it out of Gson when exposed-only filtering is used.
 */
data class EducationModel(
    @Expose(serialize = false, deserialize = false) override var index: Int = -1,
    val id: String? = null,
    val level: EducationLevelType = EducationLevelType.UNSPECIFIED, // required
    val academicDegree: AcademicDegreeType? = null, // optional
    val institute: String? = null,
    val graduateYear: Int = 0,
    val diplomaSeries: String? = null,
    val diplomaNum: String? = null,
    val diplomaDate: Date? = null,
    val speciality: String? = null,
    val qualification: String? = null,
    val isLastNameChanged: Boolean = false,
    val diplomaLastName: String? = null,
    val diplomaInspection: DiplomaInspectionType? = null,
    val diplomaInspectionError: String? = null,
) : Parcelable, BaseItemModel {

    /**
     * Only the HIGH_HIGHLY_QUALIFIED_PERSONNEL level shows the academic degree, and toEducation
     * uses the same rule to drop a stale degree.
     */
    val isAcademicDegreeVisible: Boolean
        get() {
            return level == EducationLevelType.HIGH_HIGHLY_QUALIFIED_PERSONNEL
        }

    //region Institute
    val isInstituteEnabled: Boolean
        get() {
            return level != EducationLevelType.UNSPECIFIED
        }

    /**
     * NO_BASIC_COMMON lets the institute be filled in, since it is enabled, but does not require
     * it.
     */
    val isInstituteRequired: Boolean
        get() {
            return when (level) {
                EducationLevelType.UNSPECIFIED, EducationLevelType.NO_BASIC_COMMON -> false
                else -> true
            }
        }

    val isInstituteEmpty: Boolean
        get() {
            return institute.isNullOrEmpty()
        }
    //endregion

    //region Graduate year
    val isGraduateYearEnabled: Boolean
        get() {
            return isInstituteEnabled
        }

    val isGraduateYearRequired: Boolean
        get() {
            return isInstituteRequired
        }

    val isGraduateYearEmpty: Boolean
        get() {
            return graduateYearText.isNullOrEmpty()
        }

    /**
     * A year of 0 or below counts as absent, so a DTO with no graduate year (mapped to 0 in
     * invoke) shows an empty field.
     */
    val graduateYearText: String?
        get() {
            if (graduateYear <= 0) return null
            return graduateYear.toString()
        }

    val graduateYearDate: Date?
        get() {
            // For a year Y this parses "01.01.Y", the first day of that year, with the dd.MM.yyyy
            // pattern.
            val text = graduateYearText ?: return null
            return "01.01.$text".toDate("dd.MM.yyyy")
        }

    /**
     * This compares against the year captured once in the companion. If the year is current+1,
     * this is true and the diploma series, number and date fields become disabled.
     */
    val isGraduateYearBiggerThanCurrent: Boolean
        get() {
            return graduateYear > currentYear
        }
    //endregion

    //region Diploma series
    val isDiplomaSeriesEnabled: Boolean
        get() {
            // The diploma number and date fields mirror this flag, so all three switch on or off
            // together.
            return isInstituteEnabled && !isGraduateYearBiggerThanCurrent
        }

    val isDiplomaSeriesEmpty: Boolean
        get() {
            return diplomaSeries.isNullOrEmpty()
        }
    //endregion

    //region Diploma num
    val isDiplomaNumEnabled: Boolean
        get() {
            return isDiplomaSeriesEnabled
        }

    val isDiplomaNumRequired: Boolean
        get() {
            // The number is required only for the three higher-education levels, and only while
            // the diploma fields are enabled.
            return isDiplomaSeriesEnabled && when (level) {
                EducationLevelType.HIGH_BACHELOR -> true
                EducationLevelType.HIGH_SPECIALTY_MASTER -> true
                EducationLevelType.HIGH_HIGHLY_QUALIFIED_PERSONNEL -> true
                else -> false
            }
        }

    val isDiplomaNumEmpty: Boolean
        get() {
            return diplomaNum.isNullOrEmpty()
        }

    val isDiplomaNumErrorVisible: Boolean
        get() {
            // This shows the error for a partly typed number of 1 to 4 characters. For example,
            // "123" has length 3, which lies in 1..<5, so the error is visible. An empty number is
            // not flagged here; getErrorFieldIds reports it as a missing required field instead.
            return isDiplomaNumRequired && (diplomaNum ?: "").length in 1..<DIPLOMA_NUM_MIN_LENGTH
        }
    //endregion

    //region Diploma date
    val isDiplomaDateEnabled: Boolean
        get() {
            return isDiplomaSeriesEnabled
        }

    val diplomaDateText: String?
        get() {
            return diplomaDate?.print("dd.MM.yyyy")
        }
    //endregion

    //region Speciality
    val isSpecialityEnabled: Boolean
        get() {
            return isInstituteEnabled
        }
    //endregion

    //region Qualification
    val isQualificationEnabled: Boolean
        get() {
            return isInstituteEnabled
        }
    //endregion

    //region Diploma last name
    val isDiplomaLastNameCheckBoxEnabled: Boolean
        get() {
            return isInstituteEnabled
        }

    /**
     * The checkbox reads as checked when the last name has not changed, so checking it hides the
     * diploma last-name input.
     */
    val isDiplomaLastNameCheckBoxChecked: Boolean
        get() {
            return !isLastNameChanged
        }

    val isDiplomaLastNameInputVisible: Boolean
        get() {
            return !isDiplomaLastNameCheckBoxChecked
        }

    val isDiplomaLastNameInputEnabled: Boolean
        get() {
            return isInstituteEnabled
        }

    val isDiplomaLastNameEmpty: Boolean
        get() {
            return diplomaLastName.isNullOrEmpty()
        }
    //endregion

    //region Diploma info
    val isDiplomaInfoVisible: Boolean
        get() {
            // Shown when any of series, number or date is present. Unlike isDiplomaSeriesEnabled,
            // a future graduate year does not hide it.
            return isInstituteEnabled && (!isDiplomaSeriesEmpty || !diplomaNum.isNullOrEmpty() || diplomaDate != null)
        }
    //endregion

    override fun isValid(): Boolean
        {
            // When the institute is not required (UNSPECIFIED or NO_BASIC_COMMON), the entry is
            // valid whatever else it holds.
            if (isInstituteRequired) {
                if (isInstituteEmpty) return false

                if (isGraduateYearRequired && isGraduateYearEmpty) return false

                if (isGraduateYearRequired && isGraduateYearBiggerThanCurrent) return false

                if (isDiplomaNumRequired) {
                    if (!isDiplomaNumRequired) return false

                    // A number shorter than DIPLOMA_NUM_MIN_LENGTH fails, and so does a null
                    // number, which is treated as length 0.
                    if ((diplomaNum ?: "").length < DIPLOMA_NUM_MIN_LENGTH) return false
                }

                // If the last-name-changed box is unchecked, the diploma last name must be filled
                // in.
                if (isDiplomaLastNameInputVisible && isDiplomaLastNameEmpty) return false
            }

            return true
        }

    fun isValid(isMinor: Boolean, birthday: Date?): Boolean {
        // A minor is checked only on institute and graduate year, skipping the diploma-number and
        // last-name rules. When a birthday is known and the year is required, the graduate year is
        // also bounded by the birth year.
        if (isMinor && birthday != null && isGraduateYearRequired) {
            return isMinorValid() && isGraduateYearValid(birthday.getYearValue())
        } else if (isMinor) {
            return isMinorValid()
        } else if (birthday != null && isGraduateYearRequired) {
            return isValid() && isGraduateYearValid(birthday.getYearValue())
        } else {
            return isValid()
        }
    }

    private fun isMinorValid(): Boolean {
        if (isInstituteRequired) {
            if (isInstituteEmpty) return false

            if (isGraduateYearRequired && isGraduateYearBiggerThanCurrent) return false
        }

        return true
    }

    /**
     * For a birth year B, the graduate year must lie between B+1 and graduateYearMax (current year
     * + 10). For example, with B = 1, years 2 through current+10 pass and year 1 fails.
     */
    private fun isGraduateYearValid(yearOfBirth: Int): Boolean {
        if (isGraduateYearRequired) {
            return (yearOfBirth + 1) <= graduateYear && graduateYear <= graduateYearMax
        }

        return true
    }

    /**
     * Lists the ids of required fields that are empty, in form order, for the caller to highlight.
     * The graduate year is flagged when it is empty (0 or below), not when it lies in the future.
     * The last-name check is skipped for minors, matching isMinorValid.
     */
    fun getErrorFieldIds(isMinor: Boolean): List<String> {
        return listOfNotNull(
            INSTITUTE_REQUIRED_FIELD_ID.takeIf { isInstituteRequired && isInstituteEmpty },
            GRADUATE_YEAR_REQUIRED_FIELD_ID.takeIf { isGraduateYearRequired && isGraduateYearEmpty },
            DIPLOMA_NUM_REQUIRED_FIELD_ID.takeIf { isDiplomaNumRequired && isDiplomaNumEmpty },
            DIPLOMA_LAST_NAME_REQUIRED_FIELD_ID.takeIf {
                !isMinor && isDiplomaLastNameInputVisible && isDiplomaLastNameEmpty
            },
        )
    }

    /**
     * Maps the stored level to one the current form offers. A level outside minorFormTypes falls
     * back to NO_BASIC_COMMON for minors, and a level outside cvFormTypes falls back to
     * UNSPECIFIED for adults.
     */
    fun getLevel(isMinor: Boolean): EducationLevelType {
        return if (isMinor) {
            if (EducationLevelType.getMinorFormTypes().contains(level)) {
                level
            } else {
                EducationLevelType.NO_BASIC_COMMON
            }
        } else {
            if (EducationLevelType.getCvFormTypes().contains(level)) {
                level
            } else {
                EducationLevelType.UNSPECIFIED
            }
        }
    }

    /**
     * The caller supplies the resource lookup. The result is the level label, followed by the
     * degree label on a second line when a degree is set.
     */
    fun getLevelText(getString: (Int) -> String): String {
        return listOfNotNull(
            getString(level.stringResId),
            academicDegree?.let {
                getString(it.stringResId)
            },
        ).joinToString("\n")
    }

    /**
     * A null level becomes UNSPECIFIED, which in turn disables the dependent fields.
     */
    fun withLevel(level: EducationLevelType?): EducationModel {
        return copy(level = level ?: EducationLevelType.UNSPECIFIED)
    }

    /**
     * Fields of a disabled entry (level UNSPECIFIED) are sent as null, so values typed before the
     * level was cleared are not saved. An empty id becomes null as well.
     */
    fun toEducation(): EducationDTO {
        return EducationDTO().apply {
            this.id = this@EducationModel.id.takeIf { !it.isNullOrEmpty() }
            this.level = this@EducationModel.level
            // The degree is kept only while it is visible, so it is dropped once the level moves
            // away from HIGH_HIGHLY_QUALIFIED_PERSONNEL.
            this.academicDegree = this@EducationModel.academicDegree?.takeIf { isAcademicDegreeVisible }
            this.institute = this@EducationModel.institute.takeIf { isInstituteEnabled }
            this.graduateYear = this@EducationModel.graduateYear.takeIf { isInstituteEnabled }
            this.diplomaSeries = this@EducationModel.diplomaSeries.takeIf { isInstituteEnabled }
            this.diplomaNum = this@EducationModel.diplomaNum.takeIf { isInstituteEnabled }
            this.diplomaDate = this@EducationModel.diplomaDate.takeIf { isInstituteEnabled }
            this.speciality = this@EducationModel.speciality.takeIf { isInstituteEnabled }
            this.qualification = this@EducationModel.qualification.takeIf { isInstituteEnabled }
            this.diplomaLastName = this@EducationModel.diplomaLastName.takeIf { isInstituteEnabled }
            this.diplomaInspection = this@EducationModel.diplomaInspection.takeIf { isInstituteEnabled }
            this.diplomaInspectionErrorDesc =
                this@EducationModel.diplomaInspectionError.takeIf { isInstituteEnabled }
        }
    }

    companion object {
        const val INSTITUTE_REQUIRED_FIELD_ID = "institute"
        const val GRADUATE_YEAR_REQUIRED_FIELD_ID = "graduateYear"
        const val DIPLOMA_NUM_REQUIRED_FIELD_ID = "diplomaNum"
        const val DIPLOMA_LAST_NAME_REQUIRED_FIELD_ID = "diplomaLastName"

        private const val DIPLOMA_NUM_MIN_LENGTH = 5

        // Evaluated once, when the class is loaded
        private val currentYear: Int = Date().getYearValue()

        /**
         * This upper bound on a plausible graduate year is used by isGraduateYearValid.
         */
        val graduateYearMax: Int = currentYear + 10

        /**
         * Reads fields in exactly the order writeToParcel writes them. Each nullable enum is
         * preceded by an int flag, where 0 means null, and the non-null level is always read back
         * by its name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EducationModel> = object : Parcelable.Creator<EducationModel> {
            override fun createFromParcel(parcel: Parcel): EducationModel {
                return EducationModel(
                    index = parcel.readInt(),
                    id = parcel.readString(),
                    level = EducationLevelType.valueOf(parcel.readString()!!),
                    academicDegree = if (parcel.readInt() != 0) AcademicDegreeType.valueOf(
                        parcel.readString()!!
                    ) else null,
                    institute = parcel.readString(),
                    graduateYear = parcel.readInt(),
                    diplomaSeries = parcel.readString(),
                    diplomaNum = parcel.readString(),
                    diplomaDate = parcel.readSerializable() as Date?,
                    speciality = parcel.readString(),
                    qualification = parcel.readString(),
                    isLastNameChanged = parcel.readInt() != 0,
                    diplomaLastName = parcel.readString(),
                    diplomaInspection = if (parcel.readInt() != 0) DiplomaInspectionType.valueOf(
                        parcel.readString()!!
                    ) else null,
                    diplomaInspectionError = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<EducationModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A new blank entry starts at the first level the form allows: the first minor form type,
         * or the first enum entry for adults.
         */
        operator fun invoke(isMinor: Boolean): EducationModel {
            return EducationModel(
                level = if (isMinor) {
                    EducationLevelType.getMinorFormTypes().first()
                } else {
                    EducationLevelType.entries.first()
                },
            )
        }

        operator fun invoke(educations: List<EducationDTO>?): List<EducationModel>? {
            // Each model's index is its position in the DTO list, and a null list yields null.
            return educations?.mapIndexed { index, education -> invoke(index, education) }
        }

        /**
         * The last-name-changed flag is inferred from a non-empty diploma last name in the DTO,
         * and a null graduate year becomes 0.
         */
        operator fun invoke(index: Int, dto: EducationDTO): EducationModel {
            return EducationModel(
                index = index,
                id = dto.id,
                level = dto.level,
                academicDegree = dto.academicDegree,
                institute = dto.institute,
                graduateYear = dto.graduateYear ?: 0,
                diplomaSeries = dto.diplomaSeries,
                diplomaNum = dto.diplomaNum,
                diplomaDate = dto.diplomaDate,
                speciality = dto.speciality,
                qualification = dto.qualification,
                isLastNameChanged = !dto.diplomaLastName.isNullOrEmpty(),
                diplomaLastName = dto.diplomaLastName,
                diplomaInspection = dto.diplomaInspection,
                diplomaInspectionError = dto.diplomaInspectionErrorDesc,
            )
        }

        /**
         * Compares level, degree, diploma date, speciality, the last-name flag and the inspection
         * fields. Two models that differ only in other properties, such as institute or diploma
         * number, count as the same.
         */
        fun areModelsTheSame(oldModel: EducationModel, newModel: EducationModel): Boolean {
            return oldModel.level == newModel.level && oldModel.academicDegree == newModel.academicDegree && oldModel.diplomaDate == newModel.diplomaDate && oldModel.speciality == newModel.speciality && oldModel.isLastNameChanged == newModel.isLastNameChanged && oldModel.diplomaInspection == newModel.diplomaInspection && oldModel.diplomaInspectionError == newModel.diplomaInspectionError
        }

        //region Test instance(s)
        fun testInstance(): EducationModel {
            return EducationModel(
                index = 0,
                level = EducationLevelType.MIDDLE_SPECIAL,
                institute = "Московский государственный университет",
                graduateYear = 2018,
            )
        }

        fun testInstances(): List<EducationModel> {
            return listOf(
                EducationModel(
                    index = 0,
                    level = EducationLevelType.HIGH_BACHELOR,
                    academicDegree = AcademicDegreeType.CANDIDATE,
                    institute = "«Санкт-Петербургский государственный политехнический университет»",
                    graduateYear = 2022,
                ), EducationModel(
                    index = 1,
                    level = EducationLevelType.MIDDLE,
                    institute = "Областное государственное образовательное учреждение начального профессионального образования профессиональный лицей 17",
                    graduateYear = 2007,
                )
            )
        }
        //endregion
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel. Enums are written by name, and a nullable enum
     * gets a 0/1 presence int first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeString(id)
        dest.writeString(level.name)
        if (academicDegree == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(academicDegree.name)
        }
        dest.writeString(institute)
        dest.writeInt(graduateYear)
        dest.writeString(diplomaSeries)
        dest.writeString(diplomaNum)
        // The date goes through Java serialization, and createFromParcel casts it back to Date.
        dest.writeSerializable(diplomaDate)
        dest.writeString(speciality)
        dest.writeString(qualification)
        dest.writeInt(if (isLastNameChanged) 1 else 0)
        dest.writeString(diplomaLastName)
        if (diplomaInspection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(diplomaInspection.name)
        }
        dest.writeString(diplomaInspectionError)
    }
}
