/*
 * Holds the schedule, shift, busy-type, working-condition and salary fields of a vacancy form,
 * checks them against minimum-wage and salary-range rules, and turns them into display text
 * through a caller-supplied string lookup. It is built from VacancyParams and written back with
 * updateParams, which copies only the seven editable fields. isValid and getErrorFieldIds run the
 * same checks: the first gives one pass/fail flag, the second names the failing fields. The
 * Parcelable code writes and reads fields in one fixed order, with 0/1 presence flags before
 * nullable values, so both sides must change together.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.data.network.enums.WorkingConditionType
import com.melrazo.core.domain.models.median_salary.MedianSalaryParams
import com.melrazo.core.presentation.util.Constants

data class VacancyDetailsModel(
    val scheduleType: ScheduleType = ScheduleType.FULL,
    val scheduleTypeComment: String? = null,
    val shiftTypes: List<ShiftType> = emptyList(),
    val busyType: BusyType? = null,
    val workingCondition: WorkingConditionType? = null,
    val salaryMin: Int? = null,
    val salaryMax: Int? = null,
    private val mrot: Int = 0,
    private val typicalPosition: TypicalPositionModel?,
    private val _medianSalaryParams: MedianSalaryParams,
) : Parcelable {

    /**
     * Copies all ten fields, including mrot, typicalPosition and the median salary params, which
     * updateParams later leaves untouched.
     */
    constructor(params: VacancyParams) : this(
        scheduleType = params.scheduleType,
        scheduleTypeComment = params.scheduleTypeComment,
        shiftTypes = params.shiftTypes,
        busyType = params.busyType,
        workingCondition = params.workingCondition,
        salaryMin = params.salaryMin,
        salaryMax = params.salaryMax,
        mrot = params.mrot,
        typicalPosition = params.typicalPosition,
        _medianSalaryParams = params.medianSalaryParams
    )

    /**
     * Builds a new SalaryModel on every access, so it always reflects the current min and max.
     */
    val salary: SalaryModel
        get() = SalaryModel(
            salaryMin,
            salaryMax
        )

    /**
     * A null salary becomes an empty string.
     */
    val salaryMinText: String
        get() = salaryMin?.toString() ?: ""

    val salaryMaxText: String
        get() = salaryMax?.toString() ?: ""

    fun isScheduleTypeCommentVisible(): Boolean {
        return scheduleType.isScheduleTypeCommentVisible()
    }

    fun isShiftTypesVisible(): Boolean {
        return scheduleType == ScheduleType.TURN
    }

    /**
     * Skipped for a missing minimum, part-time schedules, project work and an mrot of 0. Example:
     * FULL schedule, non-project, mrot 16000, salaryMin 15000 gives true. A negative minimum gives
     * false.
     */
    fun isSalaryMinLessMROT(): Boolean {
        if (salaryMin == null) return false
        if (scheduleType == ScheduleType.PART_TIME) return false
        if (busyType == BusyType.PROJECT) return false
        if (mrot == 0) return false

        val mrot = mrot
        return salaryMin >= 0 && salaryMin < mrot
    }

    fun isSalaryMinMoreThanSalaryMax(): Boolean {
        if (salaryMin == null) return false
        if (salaryMax == null) return false
        // A minimum of 0 never counts as exceeding the maximum.
        return salaryMin > 0 && salaryMin > salaryMax
    }

    fun isSalaryMinMuchLessThanSalaryMax(): Boolean {
        if (salaryMin == null) return false
        if (salaryMax == null) return false
        // salaryMax / 9 is integer division, done before the float comparison. Example: min 1000
        // and max 9017 give 9017 / 9 = 1001, and 1000 < 1001 is true. Max 9008 gives 1000, so the
        // result is false.
        return salaryMin > 0 && salaryMin.toFloat() < (salaryMax / 9)
    }

    /**
     * True when either bound is 1,000,000 or more. Each bound is tested only if it is non-null.
     */
    fun isSalaryMinAndSalaryMaxBigger(): Boolean {
        if ((salaryMin != null) && salaryMin >= Constants.MAX_SALARY_IN_RUBLES) {
            return true
        }
        if ((salaryMax != null) && salaryMax >= Constants.MAX_SALARY_IN_RUBLES) {
            return true
        }
        return false
    }

    /**
     * Returns a copy whose typicalPositionId always comes from typicalPosition. It is null when
     * there is no position, whatever the stored params held.
     */
    val medianSalaryParams: MedianSalaryParams get() {
        return _medianSalaryParams.copy(
            typicalPositionId = typicalPosition?.id
        )
    }

    /**
     * Chains every check with AND, so one failure makes the whole result false. A null salaryMin
     * fails here, even though the other salary checks return false for null.
     */
    fun isValid(): Boolean {
        var isValid = true

        // Уточнение вида занятости
        val scheduleTypeCommentValid = if (isScheduleTypeCommentVisible())
            (isScheduleTypeCommentVisible() && !scheduleTypeComment.isNullOrEmpty())
        else true
        isValid = isValid && scheduleTypeCommentValid

        // Сменность
        val shiftTypesValid = if (isShiftTypesVisible())
            (isShiftTypesVisible() && shiftTypes.isNotEmpty())
        else true
        isValid = isValid && shiftTypesValid

        // Минимальная зарплата
        isValid = isValid && (salaryMin != null)

        // Минимальная зарплата не меньше МРОТ
        isValid = isValid && !isSalaryMinLessMROT()

        // Минимальная зарплата больше Максимальной
        isValid = isValid && !isSalaryMinMoreThanSalaryMax()

        // Минимальная зарплата в 9 раз меньше Максимальной
        isValid = isValid && !isSalaryMinMuchLessThanSalaryMax()

        // Значения зарплаты больше миллиона
        isValid = isValid && !isSalaryMinAndSalaryMaxBigger()

        return isValid
    }

    /**
     * Runs the same checks as isValid but lists each failing field id in a fixed order. One field
     * can appear under several ids. Example: min 2,000,000 with max 100 yields both
     * salaryMin@moreSalaryMaxError and salaryMin@biggerError.
     */
    fun getErrorFieldIds(): List<String> {
        return listOfNotNull(
            if (isScheduleTypeCommentVisible()
                    && scheduleTypeComment.isNullOrEmpty()
            )
                "scheduleTypeComment"
            else null,
            if (isShiftTypesVisible() && shiftTypes.isEmpty()) "shiftTypes" else null,
            if (salaryMin == null) "salaryMin" else null,
            if (isSalaryMinLessMROT()) "salaryMin@mrotError" else null,
            if (isSalaryMinMoreThanSalaryMax()) "salaryMin@moreSalaryMaxError" else null,
            if (isSalaryMinMuchLessThanSalaryMax()) "salaryMin@muchLessError" else null,
            if (isSalaryMinAndSalaryMaxBigger()) "salaryMin@biggerError" else null
        )
    }

    fun getScheduleTypeText(getString: (Int) -> String): String =
        getString(scheduleType.stringResId)

    /**
     * Returns null while the comment is hidden, even if text is stored.
     */
    fun getScheduleTypeCommentText(): String? =
        scheduleTypeComment.takeIf { isScheduleTypeCommentVisible() }

    /**
     * The schedule type text is never null, so the list always has at least one item. The parts
     * are joined with ", ".
     */
    fun getWorkScheduleText(getString: (Int) -> String): String? {
        val items = listOfNotNull(
            getScheduleTypeText(getString),
            getScheduleTypeCommentText(),
            getShiftTypesText(getString)
        )
            .takeIf { it.isNotEmpty() }
        return items?.joinToString()
    }

    /**
     * Null when shifts are hidden or none are chosen. Otherwise the localized shift names are
     * joined with ", ".
     */
    fun getShiftTypesText(getString: (Int) -> String): String? =
        shiftTypes
            .takeIf { isShiftTypesVisible() && shiftTypes.isNotEmpty() }
            ?.joinToString(transform = { getString(it.stringResId) })

    fun getBusyTypeText(getString: (Int) -> String): String? =
        busyType?.let { getString(it.stringResId) }

    fun getWorkingConditionText(getString: (Int) -> String): String? =
        workingCondition?.let { getString(it.stringResId) }

    /**
     * Writes only the editable fields onto the given params. Every other field of params keeps its
     * value.
     */
    fun updateParams(params: VacancyParams): VacancyParams =
        params.copy(
            salaryMin = salaryMin,
            salaryMax = salaryMax,
            scheduleType = scheduleType,
            scheduleTypeComment = scheduleTypeComment,
            shiftTypes = shiftTypes,
            busyType = busyType,
            workingCondition = workingCondition
        )

    // region: Parcelable

    override fun describeContents(): Int = 0

    /**
     * Enums are written by their constant name, so renaming a constant breaks reading older
     * parcels. Each nullable value is preceded by an int: 0 for absent, 1 for present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(scheduleType.name)
        writeString(scheduleTypeComment)

        // The count goes first, so the reader knows how many names follow.
        writeInt(shiftTypes.size)
        shiftTypes.forEach { writeString(it.name) }

        if (busyType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(busyType.name)
        }
        if (workingCondition == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(workingCondition.name)
        }

        if (salaryMin == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(salaryMin)
        }
        if (salaryMax == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(salaryMax)
        }
        writeInt(mrot)
        if (typicalPosition == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The position writes its own fields inline, directly after its presence flag.
            typicalPosition.writeToParcel(this, flags)
        }
        _medianSalaryParams.writeToParcel(this, flags)
    }

    companion object CREATOR : Parcelable.Creator<VacancyDetailsModel> {
        override fun createFromParcel(parcel: Parcel): VacancyDetailsModel {
            // scheduleType is always written non-null, hence the !!. valueOf throws if the stored
            // name matches no constant.
            val scheduleType = ScheduleType.valueOf(parcel.readString()!!)
            val scheduleTypeComment = parcel.readString()

            val shiftTypes =
                (0 until parcel.readInt()).map { ShiftType.valueOf(parcel.readString()!!) }

            // Any non-zero flag is read as present, so the value follows it.
            val busyType = when (parcel.readInt()) {
                0 -> null
                else -> BusyType.valueOf(parcel.readString()!!)
            }
            val workingCondition = when (parcel.readInt()) {
                0 -> null
                else -> WorkingConditionType.valueOf(parcel.readString()!!)
            }

            val salaryMin = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }
            val salaryMax = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }
            val mrot = parcel.readInt()
            val typicalPosition = when (parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<TypicalPositionModel>().createFromParcel(parcel)
            }
            // The median params come last and carry no flag, matching writeToParcel.
            val medianSalaryParams = MedianSalaryParams.CREATOR.createFromParcel(parcel)

            // The arguments are positional and must follow the primary constructor's parameter
            // order.
            return VacancyDetailsModel(
                scheduleType,
                scheduleTypeComment,
                shiftTypes,
                busyType,
                workingCondition,
                salaryMin,
                salaryMax,
                mrot,
                typicalPosition,
                medianSalaryParams
            )
        }

        /**
         * Required by Parcelable.Creator to build typed arrays for the framework.
         */
        override fun newArray(size: Int): Array<VacancyDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
    // endregion
}
