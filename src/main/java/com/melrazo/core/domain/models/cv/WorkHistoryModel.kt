/*
 * Holds one work-history entry of a CV, converts it to and from the network WorkExperience,
 * derives display texts and durations, and checks required fields. The companion invoke functions
 * build models from responses, and toWorkExperience goes the other way. isValid and
 * getErrorFieldIds test the same four conditions, so the error list is empty exactly when isValid
 * is true. An entry without dateTo counts as current: its texts show the until-now string and its
 * counts run to the present moment.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.melrazo.core.R
import com.melrazo.core.data.network.response.WorkExperience
import com.melrazo.core.data.network.response.achievements
import com.melrazo.core.data.network.response.companyName
import com.melrazo.core.data.network.response.demands
import com.melrazo.core.data.network.response.position
import com.melrazo.core.data.network.response.trademarkName
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.extension.getNumberOfMonthsBetween
import com.melrazo.core.extension.getYearValue
import com.melrazo.core.extension.print
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.extension.fromHtml
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.Date
import kotlin.math.max

@Parcelize
data class WorkHistoryModel(
    @Expose(serialize = false, deserialize = false)
    override var index: Int = -1,

    val id: String? = null,

    val companyName: String? = null,

    val didMilitaryService: Boolean = false,

    val trademarkName: String? = null,

    val position: String? = null,

    val professionalSphere: ProfessionalSphereModel? = null,

    val demands: String? = null,

    val achievements: String? = null,

    val dateFrom: Date = Date(),

    val dateTo: Date? = null,

    val relevantExperience: Boolean = false
) : Parcelable, BaseItemModel {

    companion object {
        /**
         * These ids are what getErrorFieldIds reports, one for each required-field condition in
         * isValid.
         */
        const val COMPANY_NAME_REQUIRED_FIELD_ID = "companyName"

        const val PROFESSIONAL_SPHERE_REQUIRED_FIELD_ID = "professionalSphere"

        const val DEMANDS_REQUIRED_FIELD_ID = "demands"

        const val DATE_FROM_REQUIRED_FIELD_ID = "dateFrom"

        private const val DATE_FROM_AND_DATE_TO_FORMAT = "%s — %s"

        /**
         * Sample entry that starts one year before now and has no end date, so it counts as
         * current.
         */
        fun testInstance(): WorkHistoryModel {
            val dateFrom = Date().update { add(Calendar.YEAR, -1) }
            val professionalSphere = ProfessionalSphereModel.testInstance()

            return WorkHistoryModel(
                index = 0,
                companyName = "ООО «Сбербанк»",
                trademarkName = "Сбербанк",
                position = "Консультант",
                professionalSphere = professionalSphere,
                demands = "Обязанности",
                dateFrom = dateFrom
            )
        }

        /**
         * Two sample entries at indexes 0 and 1, started one month and one year ago, both still
         * open.
         */
        fun testInstances(): List<WorkHistoryModel> {
            val dateFrom1 = Date().update { add(Calendar.MONTH, -1) }
            val professionalSphere1 = ProfessionalSphereModel.testInstance()

            val workHistory1 = WorkHistoryModel(
                index = 0,
                companyName = "ООО «Сбербанк»",
                trademarkName = "Сбербанк",
                position = "Консультант",
                professionalSphere = professionalSphere1,
                demands = "Обязанности",
                dateFrom = dateFrom1
            )

            val dateFrom2 = Date().update { add(Calendar.YEAR, -1) }
            val professionalSphere2 = ProfessionalSphereModel.testInstance()

            val workHistory2 = WorkHistoryModel(
                index = 1,
                companyName = "ООО «Газпромнефть»",
                trademarkName = "Газпромнефть",
                position = "Начальник ПТО",
                professionalSphere = professionalSphere2,
                demands = "Обязанности",
                dateFrom = dateFrom2
            )

            return listOf(workHistory1, workHistory2)
        }

        /**
         * A missing response dateFrom becomes the current time, so that entry still passes the
         * dateFrom check in isValid, while a missing dateTo stays null and marks the job as
         * current.
         */
        operator fun invoke(index: Int, response: WorkExperience) = WorkHistoryModel(
            index = index,
            id = response.id,
            position = response.position,
            companyName = response.companyName,
            didMilitaryService = response.didMilitaryService,
            trademarkName = response.trademarkName,
            professionalSphere = ProfessionalSphereModel(response.fieldOfActivity),
            dateFrom = response.dateFrom?.let { Date(it) } ?: Date(),
            dateTo = response.dateTo?.let { Date(it) },
            demands = response.demands,
            achievements = response.achievements,
            relevantExperience = response.relevantExperience
        )

        /**
         * Keeps response order and gives each entry its list position as index; a null list yields
         * null.
         */
        operator fun invoke(response: List<WorkExperience>?): List<WorkHistoryModel>? =
            response?.mapIndexed { index, workExperience -> invoke(
                index,
                workExperience
            ) }
    }

    @IgnoredOnParcel
    val professionalSphereText: CharSequence? get() = professionalSphere?.name

    @IgnoredOnParcel
    val dateFromText: String get() = dateFrom.print("LLLL yyyy")

    @IgnoredOnParcel
    val isContinueToWork: Boolean get() = dateTo == null

    @IgnoredOnParcel
    val dateToText: String? get() = dateTo?.print("LLLL yyyy")

    /**
     * Demands and achievements pass through fromHtml on every access, so the stored strings keep
     * their markup.
     */
    @IgnoredOnParcel
    val demandsText: CharSequence? get() = demands?.fromHtml()

    @IgnoredOnParcel
    val achievementsText: CharSequence? get() = achievements?.fromHtml()

    @IgnoredOnParcel
    val isCompanyNameEmpty: Boolean get() = companyName.isNullOrEmpty()

    @IgnoredOnParcel
    val isDemandsEmpty: Boolean get() = demands.isNullOrEmpty()

    /**
     * A dateFrom at or before 0 ms after the epoch fails, as does an empty or null company name or
     * demands.
     */
    override fun isValid() = isCompanyNameEmpty.not()
            && professionalSphere != null
            && isDemandsEmpty.not()
            && dateFrom.time > 0

    /**
     * Ids come in fixed order; for example, a null companyName and empty demands give
     * [companyName, demands].
     */
    val errorFieldIds get() = listOfNotNull(
        COMPANY_NAME_REQUIRED_FIELD_ID.takeIf { isCompanyNameEmpty },
        PROFESSIONAL_SPHERE_REQUIRED_FIELD_ID.takeIf { professionalSphere == null },
        DEMANDS_REQUIRED_FIELD_ID.takeIf { isDemandsEmpty },
        DATE_FROM_REQUIRED_FIELD_ID.takeIf { dateFrom.time <= 0 }
    )

    /**
     * The until-now text is resolved through the passed function, so the model holds no Context;
     * with no dateTo the result is the start text, a dash, then that string.
     */
    fun getDateFromAndDateToText(getString: (Int) -> String): CharSequence {
        return String.format(
            DATE_FROM_AND_DATE_TO_FORMAT,
            dateFrom.print("LLLL yyyy"),
            dateTo?.print("LLLL yyyy") ?: getString(R.string.fragment_cv_content_until_now_str)
        )
    }

    /**
     * Subtracts year values only and floors the result at 0: year values 7 and 10 give 3, and a
     * start after the end gives max(0, -3) = 0.
     */
    fun countYears(): Int {
        return max(
            0,
            (dateTo ?: Date()).getYearValue() - dateFrom.getYearValue()
        )
    }

    fun countExperienceMonths(): Int {
        // An open entry is measured up to now, so its count keeps growing until dateTo is set.
        return dateFrom.getNumberOfMonthsBetween(dateTo ?: Date())
    }

    /**
     * Gives the full month count only when relevantExperience is set, and 0 otherwise.
     */
    fun countRelevantExperienceMonths(): Int {
        return if (relevantExperience) {
            countExperienceMonths()
        } else {
            0
        }
    }

    /**
     * Builds a new response object field by field.
     */
    fun toWorkExperience(): WorkExperience {
        val workExperienceResponse = WorkExperience()
        // An empty id is sent as null, just like a missing one.
        workExperienceResponse.id = id?.takeIf { it.isNotEmpty() }
        // Dates go back as epoch milliseconds, the reverse of the Date(it) conversion in invoke.
        workExperienceResponse.dateFrom = dateFrom.time
        workExperienceResponse.dateTo = dateTo?.time
        workExperienceResponse.companyName = companyName
        workExperienceResponse.didMilitaryService = didMilitaryService
        workExperienceResponse.trademarkName = trademarkName
        workExperienceResponse.fieldOfActivity = professionalSphere?.toProfessionalSphere()
        workExperienceResponse.position = position
        workExperienceResponse.demands = demands
        workExperienceResponse.achievements = achievements
        workExperienceResponse.relevantExperience = relevantExperience
        return workExperienceResponse
    }
}
