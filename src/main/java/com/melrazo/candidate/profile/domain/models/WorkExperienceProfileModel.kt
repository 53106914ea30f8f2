/*
 * Holds one work-experience entry of a candidate profile as an immutable, parcelable value and
 * converts it to and from the profile DTO and the CV work-history model. The edit form's field
 * states are derived from it, and most fields are enabled only once a company name is set.
 * Validity needs a company name, a start date after the epoch, and at least five non-blank
 * characters of demands. Display helpers join a month-year date range with an experience length,
 * and an index of -1 marks an entry not yet placed in a list.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.dto.WorkExperienceProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.dateFrom
import com.melrazo.candidate.profile.domain.models.dto.dateTo
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.extension.getNumberOfMonthsBetween
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate
import com.melrazo.core.presentation.util.TextHelper
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class WorkExperienceProfileModel(override var index: Int = -1,
                                      val id: String? = null,
                                      val companyName: String? = null,
                                      val position: String? = null,
                                      val dateFrom: Date = Date(),
                                      val dateTo: Date? = null,
                                      val demands: String? = null,
                                      val achievements: String? = null) : BaseItemModel, Parcelable {

    /**
     * A DTO with no start date falls back to the current moment, so dateFrom is never null, while
     * a missing end date stays null and means the job is ongoing.
     */
    constructor(index: Int, dto: WorkExperienceProfileDTO) : this(index,
            dto.id,
            dto.companyName,
            dto.position,
            dto.dateFrom ?: Date(),
            dto.dateTo,
            dto.demands,
            dto.achievements)

    /**
     * Entries built from a work-history model always have a null id.
     */
    constructor(index: Int, model: WorkHistoryModel) : this(index,
            null,
            model.companyName,
            model.position,
            model.dateFrom,
            model.dateTo,
            model.demands,
            model.achievements)

    /**
     * -1 is the default index, and the companion builders assign 0 and up, so entries they create
     * never count as new.
     */
    val isNew: Boolean get() = index == -1

    val isCompanyNameEmpty: Boolean get() = companyName.isNullOrEmpty()
    val isPositionEnabled: Boolean get() = !isCompanyNameEmpty

    val isDateFromEnabled: Boolean get() = !isCompanyNameEmpty
    /**
     * A start at or before the epoch counts as unset; the default Date() never does.
     */
    val isDateFromEmpty: Boolean get() = dateFrom.time <= 0L
    val dateFromText: String get() = dateFrom.print("LLLL yyyy")

    /**
     * An ongoing job, with dateTo null, is measured up to the current moment.
     */
    val countMonths: Int get() = dateFrom.getNumberOfMonthsBetween(dateTo ?: Date())

    val isContinueToWorkEnabled: Boolean get() = !isCompanyNameEmpty
    val isContinueToWork: Boolean get() = dateTo == null

    /**
     * The end date can be edited only when the job is not marked as ongoing.
     */
    val isDateToEnabled: Boolean get() = !isCompanyNameEmpty && !isContinueToWork
    val dateToText: String? get() = dateTo?.print("LLLL yyyy")

    val isDemandsEnabled: Boolean get() = !isCompanyNameEmpty
    /**
     * Whitespace is trimmed first, so "  abc  " leaves 3 characters and still counts as empty.
     */
    val isDemandsEmpty: Boolean get() = demands.orEmpty().trim().length < 5

    val isAchievementsEnabled: Boolean get() = !isCompanyNameEmpty

    override fun isValid(): Boolean = !isCompanyNameEmpty && !isDateFromEmpty && !isDemandsEmpty

    // Keeps index and id, resets all other fields
    fun withClearData() = copy(companyName = null,
            position = null,
            dateFrom = Date(),
            dateTo = null,
            demands = null,
            achievements = null)

    /**
     * When countMonths is zero or negative, the experience line is dropped and only the date line
     * is returned.
     */
    fun getSecondSubtitle(dateFormat: String,
                          dateTillNowFormat: String,
                          experienceFormat: String): String {
        val dateText = getDateFromAndDateToText(dateFormat, dateTillNowFormat)
        val experienceText = getExperienceText(experienceFormat)

        return listOfNotNull(dateText, experienceText).joinToString("\n")
    }

    fun toWorkHistoryModel(index: Int) = WorkHistoryModel(index = index,
            companyName = companyName,
            position = position,
            demands = demands,
            achievements = achievements,
            dateFrom = dateFrom,
            dateTo = dateTo)

    fun toWorkExperienceProfileDTO() = WorkExperienceProfileDTO().also {
        // An empty id is sent as null, the same as an entry that never had one.
        it.id = id?.takeIf { it.isNotEmpty() }
        it.dateFrom = dateFrom
        it.dateTo = dateTo
        it.companyName = companyName
        it.position = position
        it.demands = demands
        it.achievements = achievements
    }

    private fun getDateFromAndDateToText(dateFormat: String,
                                         dateTillNowFormat: String): String {
        // dateFormat takes the start and end texts in that order, and dateTillNowFormat takes only
        // the start text, for an ongoing job.
        return dateTo?.let { String.format(dateFormat, dateFromText, it.print("LLLL yyyy")) }
                ?: String.format(dateTillNowFormat, dateFromText)
    }

    private fun getExperienceText(format: String): String? = countMonths
            .takeIf { it > 0 }
            ?.let { TextHelper.formatMonthsToYearsAndMonths(it) }
            ?.let { String.format(format, it) }

    companion object {

        /**
         * If a date string fails to parse, dateFrom falls back to now and dateTo becomes null.
         */
        fun testInstance() = WorkExperienceProfileModel(
                index = 0,
                id = "0",
                companyName = "ООО «Стройгазконсалтинг»",
                position = "Электросварщик",
                dateFrom = "01.02.2014".toDate("dd.MM.yyyy") ?: Date(),
                dateTo = "01.07.2015".toDate("dd.MM.yyyy"),
                demands = "Варил металл",
                achievements = "Получал премию сотрудник года, за перевыполнение плана работ")

        fun testInstances() = listOf(testInstance())

        /**
         * Lets the companion be called like a constructor; a null list yields an empty list, and
         * each index follows its list position.
         */
        operator fun invoke(list: List<WorkExperienceProfileDTO>?): List<WorkExperienceProfileModel> {
            return list?.mapIndexed { index, dto -> WorkExperienceProfileModel(index, dto) } ?: listOf()
        }

        /**
         * Same mapping for work-history models, so every id is null.
         */
        fun invokeFromWorkHistory(list: List<WorkHistoryModel>?): List<WorkExperienceProfileModel> {
            return list?.mapIndexed { index, model -> WorkExperienceProfileModel(index, model) } ?: listOf()
        }
    }
}
