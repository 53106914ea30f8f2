/*
 * Holds the position-and-preferences part of a CV form as an immutable Parcelable value that is
 * built from CvParams and written back into a CvParams copy through updateParams. The employment
 * type, read through isPermanent and isMinor, decides which fields are shown, which are required
 * and which checks apply. The individual predicates feed both isValid and errorFieldIds. Text
 * getters take a getString lambda that turns resource ids into strings, so the model needs no
 * Android Context. The with methods return changed copies instead of mutating state.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.domain.models.median_salary.MedianSalaryParams
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.extension.getStartOfDay
import com.melrazo.core.extension.isPositionAllowedCharacters
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.extension.fromHtml
import com.melrazo.core.presentation.util.Constants
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Модель позиции для резюме и ее преференций.
 * Все необходимые поля для создания резюме и его валидации.
 */
@Parcelize
@Suppress("TooManyFunctions")
data class CvPositionUiModel(
    val position: String?,
    val typicalPosition: TypicalPositionModel?,
    val profession: ProfessionModel?,
    val professionalSphere: ProfessionalSphereModel?,
    val scheduleType: ScheduleType = ScheduleType.FULL,
    val scheduleTypeComment: String?,
    val shiftTypes: List<ShiftType>,
    val busyTypes: List<BusyType>,
    val salary: Int?,
    val salaryMax: Int,
    val releaseDate: Date?,
    private val mrot: Int,
    private val employmentType: EmploymentType,
    private val region: RegionModel?,
    private val retraining: RetrainingType,
    private val businessTrip: BusinessTripType,
    private val _medianSalaryParams: MedianSalaryParams,
) : Parcelable {

    // region ========================================== MODEL DATA ================================

    constructor(params: CvParams) : this(
        position = params.position,
        typicalPosition = params.typicalPosition,
        profession = params.profession,
        professionalSphere = params.professionalSphere,
        scheduleType = params.scheduleType,
        scheduleTypeComment = params.scheduleTypeComment,
        shiftTypes = params.shiftTypes,
        busyTypes = params.busyTypes,
        salary = params.salary,
        salaryMax = params.salaryMax ?: 0,
        releaseDate = params.releaseDate,
        mrot = params.mrot,
        employmentType = params.employmentType,
        region = params.region,
        retraining = params.retraining,
        businessTrip = params.businessTrip,
        _medianSalaryParams = params.medianSalaryParams
    )

    /**
     * Постоянная занятость для взрослых.
     */
    val isPermanent: Boolean
        get() = employmentType == EmploymentType.PERMANENT_EMPLOYMENT

    /**
     * Занятость для несовершеннолетнего.
     */
    val isMinor: Boolean
        get() = employmentType == EmploymentType.RESUME_OF_MINOR_CITIZEN

    // endregion

    // region ========================================== POSITION ==================================

    /**
     * Должность обязательна если обычное резюме (взрослое).
     */
    fun isPositionRequired(): Boolean {
        // Only permanent (adult) employment requires a position; every other employment type,
        // minors included, skips the position checks.
        return isPermanent
    }

    /**
     * Текст должности из ввода.
     */
    fun getPositionText(): String {
        // A null position becomes an empty string, so the length and character checks never see
        // null.
        return position.orEmpty()
    }

    /**
     * Текст должности пустой.
     */
    fun isPositionEmpty(): Boolean {
        // A one-character entry such as "A" has length 1 and counts as empty. An optional position
        // (isPositionRequired false) is never empty, whatever its length.
        return isPositionRequired() && getPositionText().length < 2
    }

    /**
     * Все ли символы в должности валидны.
     */
    fun isPositionAllowedCharacters(): Boolean {
        // Uses the non-short-circuit Boolean or, so both flags are read. Types other than
        // permanent and minor always pass this check.
        return if (isPermanent or isMinor) {
            // Passes the minor flag through, so the same input can be judged under different rules
            // for minors and adults.
            getPositionText().isPositionAllowedCharacters(isMinor)
        } else {
            true
        }
    }

    // endregion

    // region ========================================== TYPICAL POSITION ==========================

    /**
     * Текст типовой должности.
     */
    fun getTypicalPositionText(): String? {
        return typicalPosition?.name
    }

    // endregion

    // region ========================================== PROFESSION ================================

    /**
     * Профессия скрыто для НЕсовершеннолетних.
     */
    fun isProfessionVisible(): Boolean {
        return !isMinor
    }

    /**
     * Текст профессии.
     */
    fun getProfessionText(): String? {
        return profession?.name
    }

    // endregion

    // region ========================================== PROFESSIONAL SPHERE =======================

    /**
     * Текст профессиональной сферы.
     */
    fun getProfessionalSphereText(): String? {
        return professionalSphere?.name
    }

    /**
     * Профессиональная сфера пустая.
     * Обязательна для взрослых и для НЕсовершеннолетних.
     */
    fun isProfessionalSphereEmpty(): Boolean {
        // Null is the only empty state here. The sphere is not checked for employment types other
        // than permanent and minor.
        return (isPermanent or isMinor) && professionalSphere == null
    }

    // endregion

    // region ========================================== SCHEDULE TYPE =============================

    /**
     * График работы скрыт для НЕсовершеннолетних.
     */
    fun isScheduleVisible(): Boolean {
        return !isMinor
    }

    // endregion

    // region ========================================== SALARY ====================================

    /**
     * Зарплата.
     */
    val salaryText: String get() {
        // Zero, negative and null values all produce an empty field rather than "0". For example,
        // 0 gives "" and 45000 gives "45000".
        return salary?.takeIf { it > 0 }?.toString().orEmpty()
    }

    /**
     * Зарплата, после "до".
     */
    fun getSalaryMaxText(): String {
        // A salaryMax of 0 stands for "not set", since the CvParams constructor maps a null
        // maximum to 0.
        return salaryMax.takeIf { it > 0 }?.toString().orEmpty()
    }

    /**
     * Сумма пустая.
     * Обязательна для взрослых.
     */
    fun isSalaryEmpty(): Boolean {
        // Only null counts as empty; a salary of 0 passes this check and is not flagged below MROT
        // either, because that check needs a positive value.
        return isPermanent && salary == null
    }

    /**
     * Сумма меньше МРОТ.
     */
    fun isSalaryLessMROT(): Boolean {
        // Applies only to permanent employment on a FULL schedule. With mrot 20000, a salary of
        // 15000 is flagged, while the same salary on any other schedule is not.
        return isPermanent && salary != null && scheduleType == ScheduleType.FULL && salary!! > 0 && salary!! < mrot
    }

    /**
     * Зарплата 1 000 000 и выше.
     */
    fun isSalaryBigger(): Boolean {
        // The limit is inclusive: 1000000 is flagged and 999999 is not.
        return isPermanent && salary != null && salary!! >= Constants.MAX_SALARY_IN_RUBLES
    }

    /**
     * Зарплата от...(salary) больше чем до...(salaryMax).
     */
    fun isSalaryBiggerSalaryMax(): Boolean {
        // True when salaryMax lies in 1 until salary. With salary 50000, a maximum of 40000 is
        // flagged, while 50000 (equal) and 0 (unset) are not.
        return (isPermanent or isMinor) && salary != null && salaryMax in 1 until salary!!
    }

    /**
     * Зарплата заполнена верно.
     */
    fun isSalaryValid(): Boolean {
        // The salary checks only affect validity for permanent employment. A minor's inverted
        // from/to range, although detected by isSalaryBiggerSalaryMax, leaves this true.
        return if (isPermanent) {
            !isSalaryEmpty() && !isSalaryLessMROT() && !isSalaryBigger() && !isSalaryBiggerSalaryMax()
        } else {
            true
        }
    }

    // endregion

    // region ========================================== MEDIAN SALARY PARAMS ======================

    /**
     * Вывод медианной зарплаты скрыт для НЕсовершеннолетних.
     */
    fun isMedianSalaryVisible(): Boolean {
        return !isMinor
    }

    /**
     * Параметры для расчета медианы зарплаты
     */
    fun getMedianSalaryParams(): MedianSalaryParams {
        // The stored params are copied with the current region code, typical position id and
        // schedule type laid over them. Changing those fields therefore needs no separate update
        // to _medianSalaryParams.
        return _medianSalaryParams.copy(
            stateRegionCode = region?.code,
            typicalPositionId = typicalPosition?.id,
            scheduleType = scheduleType
        )
    }

    // endregion

    // region ========================================== SHIFT TYPES ===============================

    val isShiftsVisible: Boolean
        get() = scheduleType == ScheduleType.TURN

    /**
     * Типы смен, пустые.
     * Обязательны для взрослых и для НЕсовершеннолетних при сменном графике.
     */
    fun isShiftTypesEmpty(): Boolean {
        // Shifts are required only when the schedule is TURN, because only then does
        // isShiftsVisible hold. Any other schedule passes with an empty list.
        return (isPermanent or isMinor) && isShiftsVisible && shiftTypes.isEmpty()
    }

    // endregion

    // region ========================================== SCHEDULE COMMENT ==========================

    /**
     * Видимость комментария к графику.
     */
    fun isScheduleTypeCommentVisible(): Boolean {
        // For minors the comment field is always shown. For everyone else the schedule type alone
        // decides.
        return if (isMinor) {
            true
        } else {
            scheduleType.isScheduleTypeCommentVisible()
        }
    }

    /**
     * Обязательность комментария к графику.
     */
    val isScheduleTypeCommentRequired: Boolean
        get() = isMinor

    /**
     * Комментарий к графику пустой.
     */
    fun isScheduleTypeCommentEmpty(): Boolean {
        // Because isScheduleTypeCommentRequired equals isMinor, a blank comment is an error only
        // for minors. An empty string counts as empty, just like null.
        return isScheduleTypeCommentRequired && scheduleTypeComment.isNullOrEmpty()
    }

    // endregion

    // region ========================================== RELEASE DATE ==============================

    /**
     * Дата выхода на работу в UI.
     */
    fun getReleaseDateText(): CharSequence? {
        // Uses a fixed day.month.year pattern and returns null when no date is set. The overload
        // that takes getString reads its pattern from resources instead.
        return releaseDate?.print("dd.MM.yyyy")
    }

    /**
     * Дата выхода на работу в прошлом.
     */
    fun isReleaseDateInPast(): Boolean {
        return if (isPermanent or isMinor) {
            // The null check smart-casts releaseDate for the comparison. Both sides go through
            // getStartOfDay before the strict less-than comparison.
            releaseDate != null && releaseDate.getStartOfDay() < Date().getStartOfDay()
        } else {
            // The release date is never in the past for employment types other than permanent and
            // minor.
            false
        }
    }

    // endregion

    // region ========================================== RETRAINING ================================

    /**
     * Готовность к переобучению скрыто для НЕсовершеннолетних.
     */
    fun isRetrainingVisible(): Boolean {
        return !isMinor
    }

    /**
     * Готовность к переобучению выбрана.
     */
    val isRetrainingChecked: Boolean get() {
        // Only a true result from toBoolean counts as checked; every other result reads as
        // unchecked.
        return retraining.toBoolean() == true
    }

    // endregion

    // region ========================================== BUSINESS TRIP =============================

    /**
     * Готовность к командировкам скрыто для НЕсовершеннолетних.
     */
    fun isBusinessTripVisible(): Boolean {
        return !isMinor
    }

    /**
     * Готовность к командировкам выбрана.
     */
    val isBusinessTripChecked: Boolean get() {
        // Same rule as isRetrainingChecked: only a true result from toBoolean counts as checked.
        return businessTrip.toBoolean() == true
    }

    // endregion

    // region ========================================== VALIDATE ==================================

    /**
     * Валидация моделей позиций.
     */
    val isValid: Boolean
        get() = (!isPositionEmpty() and
                isPositionAllowedCharacters() and
                !isProfessionalSphereEmpty() and
                !isShiftTypesEmpty() and
                !isScheduleTypeCommentEmpty() and
                isSalaryValid() and
                !isReleaseDateInPast())

    /**
     * Список полей, в которых ошибки.
     */
    val errorFieldIds: List<String>
        get() {
            // listOfNotNull drops each id whose check passes, so a fully valid model gives an
            // empty list. Ids keep the order of the checks.
            return listOfNotNull(
                "position".takeIf { isPositionEmpty() },
                "position@ProhibitedCharactersError".takeIf { !isPositionAllowedCharacters() },
                "professionalSphere".takeIf { isProfessionalSphereEmpty() },
                "shiftTypes".takeIf { isShiftTypesEmpty() },
                "scheduleTypeComment".takeIf { isScheduleTypeCommentEmpty() },
                "salary".takeIf { isSalaryEmpty() }
            )
        }

    // endregion

    // region ========================================== GET TEXT ==================================

    /**
     * График работы.
     * Для НЕсовершеннолетних берем комментарий.
     * Для всех остальных прибавляем сам тип графика с комментарием, если комментарий есть и виден.
     */
    fun getScheduleTypeText(getString: (Int) -> String): String? {
        // КОММЕНТАРИЙ ДЛЯ НЕСОВЕРШЕННОЛЕТНИХ
        if (isMinor) {
            // For minors the free-text comment is the whole schedule description and may be null.
            // It is returned as typed, with no type label and no HTML conversion.
            return scheduleTypeComment
        }
        // ТИП ГРАФИКА РАБОТЫ
        val typeText = scheduleType
            .let(ScheduleType::stringResId)
            .let(getString)
        // КОММЕНТАРИЙ
        val commentLabelText = R.string.comment
            .let(getString)
        // The comment is converted from HTML and then dropped when the schedule type hides
        // comments. In that case the result below is the type text alone.
        val commentText = scheduleTypeComment
            ?.fromHtml()
            ?.takeIf { scheduleType.isScheduleTypeCommentVisible() }
            ?.toString()
        // ВЕРСТКА
        return if (commentText == null) {
            // With a comment the result has two lines: the type text, then the comment label, a
            // colon and the comment.
            typeText
        } else {
            "$typeText\n$commentLabelText: $commentText"
        }
    }

    /**
     * Заголовок комментария к графику
     */
    fun getScheduleTypeCommentHintText(getString: (Int) -> String): String {
        // Minors enter their schedule as the comment itself, so the field's title is the
        // schedule-type string rather than a comment title.
        val stringResId = if (isMinor) {
            R.string.schedule_type
        } else {
            R.string.commentary_on_work_schedule
        }
        return getString(stringResId)
    }

    /**
     * Регулировка плейсхолдера комментария к графику
     */
    fun getScheduleTypeCommentPlaceholderText(getString: (Int) -> String): String {
        // The placeholder follows the same minor/adult split as the hint.
        val stringResId = if (isMinor) {
            R.string.fragment_resume_create_preferred_job_schedule_type_comment_hint
        } else {
            R.string.enter_text
        }
        return getString(stringResId)
    }


    /**
     * Текст типов смен, null если список пуст.
     */
    fun getShiftTypesText(getString: (Int) -> String): String? {
        // Each shift maps to its string resource id, and the resolved strings are joined with the
        // default ", " separator. For example, two shifts give "A, B".
        return shiftTypes
            .takeUnless { it.isEmpty() }
            ?.map { it.stringResId }
            ?.joinToString(transform = getString)
    }

    /**
     * Текст типов занятости, null если список пуст.
     */
    fun getBusyTypesText(getString: (Int) -> String): String? {
        // Built in the same way as getShiftTypesText: null for an empty list, otherwise the
        // resolved names joined with ", ".
        return busyTypes
            .takeUnless { it.isEmpty() }
            ?.map { it.stringResId }
            ?.joinToString(transform = getString)
    }

    /**
     * Дата выхода на работу в формате из ресурсов.
     */
    fun getReleaseDateText(getString: (Int) -> String): String? {
        // The date pattern comes from a string resource, so its format can differ from the fixed
        // pattern used by the overload without parameters.
        return releaseDate?.print(getString(R.string.fragment_candidate_detail_release_date_format))
    }

    /**
     * Текст готовности к переобучению.
     */
    fun getRetrainingText(getString: (Int) -> String): String {
        return retraining.stringResId.let(getString)
    }

    /**
     * Текст готовности к командировкам.
     */
    fun getBusinessTripText(getString: (Int) -> String): String {
        return businessTrip.stringResId.let(getString)
    }

    // endregion

    // region ========================================== SET DATA ==================================

    /**
     * Установка нужного типа занятости для формы.
     * Если передан null, то ставим full.
     */
    fun withScheduleType(type: ScheduleType?): CvPositionUiModel {
        // Null falls back to FULL, the same value as the constructor default.
        return copy(scheduleType = type ?: ScheduleType.FULL)
    }

    /**
     * Установка значения для переобучения.
     */
    fun withRetrainingType(isChecked: Boolean): CvPositionUiModel {
        // Checked gives READY and unchecked gives NO_VALUE; the else branch evaluates null ?:
        // NO_VALUE.
        return copy(retraining = if (isChecked) RetrainingType.READY else null ?: RetrainingType.NO_VALUE)
    }

    /**
     * Установка значения для командировок.
     */
    fun withBusinessTripType(isChecked: Boolean): CvPositionUiModel {
        // Follows the same mapping as withRetrainingType: checked gives READY, unchecked gives
        // NO_VALUE.
        return copy(businessTrip = if (isChecked) BusinessTripType.READY else null ?: BusinessTripType.NO_VALUE)
    }

    // endregion

    // region ========================================== UPDATE ====================================

    /**
     * Перенос полей позиции из модели в параметры резюме.
     */
    fun updateParams(params: CvParams): CvParams {
        // salaryMax goes back as null when it is 0, undoing the null-to-0 mapping of the CvParams
        // constructor. mrot, employmentType and the median salary params are not written, so
        // params keeps its own values for them.
        return params.copy(
            position = position,
            typicalPosition = typicalPosition,
            profession = profession,
            professionalSphere = professionalSphere,
            scheduleType = scheduleType,
            scheduleTypeComment = scheduleTypeComment,
            shiftTypes = shiftTypes,
            busyTypes = busyTypes,
            salary = salary,
            salaryMax = salaryMax.takeIf { it > 0 },
            releaseDate = releaseDate,
            region = region,
            retraining = retraining,
            businessTrip = businessTrip
        )
    }

    // endregion

    //region ========================================== COMPANION =================================

    companion object {

        /**
         * Список ID полей, подлежащих валидации.
         */
        val REQUIRED_FIELD_IDS = listOf(
            "position",
            "position@ProhibitedCharactersError",
            "professionalSphere",
            "shiftTypes",
            "scheduleTypeComment",
            "salary",
            "salary@mrotError",
            "salary@biggerError",
            "salary@biggerSalaryMaxError",
            "releaseDate",
        )

        /**
         * Сравнение моделей.
         * Не учитываются должность, комментарий к графику, зарплаты, МРОТ, тип занятости
         * и параметры медианы зарплаты.
         */
        fun areModelsTheSame(oldModel: CvPositionUiModel, newModel: CvPositionUiModel): Boolean {
            // Every compared field must be equal by equals. List fields compare element by element
            // in order, so the same shift types in a different order make the models differ.
            return (oldModel.typicalPosition == newModel.typicalPosition &&
                    oldModel.profession == newModel.profession &&
                    oldModel.professionalSphere == newModel.professionalSphere &&
                    oldModel.scheduleType == newModel.scheduleType &&
                    oldModel.shiftTypes == newModel.shiftTypes &&
                    oldModel.busyTypes == newModel.busyTypes &&
                    oldModel.releaseDate == newModel.releaseDate &&
                    oldModel.region == newModel.region &&
                    oldModel.retraining == newModel.retraining &&
                    oldModel.businessTrip == newModel.businessTrip)
        }
    }

    //endregion
}
