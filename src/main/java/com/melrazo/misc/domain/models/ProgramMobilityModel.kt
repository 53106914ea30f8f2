/*
 * Turns a program-mobility server response into a non-null display model and renders its dates and
 * support amount as text. The companion invoke takes the response wrapper and either returns a
 * model built from the success payload or throws. The secondary constructor fills null strings
 * with empty ones and gets dates through the DTO's extension getters. The display text comes from
 * amountText and from two date-range methods that share one formatter.
 */
package com.melrazo.misc.domain.models

import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.extension.getYearValue
import com.melrazo.core.extension.print
import com.melrazo.misc.data.dto.program_mobility.IceResponseProgramMobilityDTO
import com.melrazo.misc.data.dto.program_mobility.ProgramMobilityDTO
import com.melrazo.misc.data.dto.program_mobility.endSelection
import com.melrazo.misc.data.dto.program_mobility.endSubmission
import com.melrazo.misc.data.dto.program_mobility.startSelection
import com.melrazo.misc.data.dto.program_mobility.startSubmission
import java.util.Date

data class ProgramMobilityModel(
    val region: String,
    val sznFullName: String,
    val szn: String,
    val nameRegLegalAct: String,
    val fullNameRegProg: String,
    val startSubmission: Date? = null,
    val endSubmission: Date? = null,
    val startSelection: Date? = null,
    val endSelection: Date? = null,
    val placeSelection: String? = null,
    val phone: String,
    val amountFinancialSupport: Long = 0,
    val amountFinancialSupportText: String,
    val nameProfessions: List<String> = emptyList(),
    val year: String
) {

    /**
     * Null DTO strings become empty strings and null professions become an empty list.
     * placeSelection stays nullable, and the four dates keep whatever the DTO getters return.
     */
    constructor(dto: ProgramMobilityDTO) : this(
        region = dto.region.orEmpty(),
        sznFullName = dto.sznFullName.orEmpty(),
        szn = dto.szn.orEmpty(),
        nameRegLegalAct = dto.nameRegLegalAct.orEmpty(),
        fullNameRegProg = dto.fullNameRegProg.orEmpty(),
        startSubmission = dto.startSubmission,
        endSubmission = dto.endSubmission,
        startSelection = dto.startSelection,
        endSelection = dto.endSelection,
        placeSelection = dto.placeSelection,
        phone = dto.phone.orEmpty(),
        amountFinancialSupport = dto.amountFinancialSupport,
        amountFinancialSupportText = dto.amountFinancialSupportText.orEmpty(),
        nameProfessions = dto.nameProfessions.orEmpty(),
        year = dto.year.orEmpty()
    )

    /**
     * Computed once when the object is built. The grouping flag inserts the default locale's
     * thousands separator, so 100000 becomes "100,000 руб." under a comma-grouping locale.
     */
    val amountText: String = String.format(SALARY_FORMAT, amountFinancialSupport)

    /**
     * A custom format must hold two %s placeholders, which are filled with the start date and then
     * the end date. The result is null unless both submission dates are present.
     */
    fun getSubmissionText(format: String = "с %s по %s"): String? {
        return getDateText(format, startSubmission, endSubmission)
    }

    fun getSelectionText(format: String = "с %s по %s"): String? {
        return getDateText(format, startSelection, endSelection)
    }

    // The start date omits the year when it falls in the same year as the end date.
    private fun getDateText(format: String, startDate: Date?, endDate: Date?): String? {
        // Returns null when either date is missing, so an open-ended range produces no text at
        // all.
        return if (startDate != null) {
            val startYearValue = startDate.getYearValue()
            if (endDate != null) {
                // Both dates are printed with day and month name, and only the end date always
                // carries yyyy.
                String.format(
                    format,
                    startDate.print(if (startYearValue == endDate.getYearValue()) CURRENT_YEAR_DATE_FORMAT else FULL_DATE_FORMAT),
                    endDate.print(FULL_DATE_FORMAT)
                )
            } else null
        } else null
    }

    companion object {

        private const val CURRENT_YEAR_DATE_FORMAT = "dd MMMM"
        private const val FULL_DATE_FORMAT = "dd MMMM yyyy"
        private const val SALARY_FORMAT = "%,d руб."

        operator fun invoke(dto: IceResponseProgramMobilityDTO): ProgramMobilityModel {
            // A success payload wins even when an error is also present. An error alone is
            // rethrown as ServerException, and a response with neither becomes
            // ServerException.notFound().
            return dto.success?.let { ProgramMobilityModel(it) } ?: dto.error?.let { throw ServerException(it) } ?: throw ServerException.notFound()
        }

        /**
         * Builds a fully populated model directly through the primary constructor, skipping DTO
         * mapping.
         */
        fun testInstance(): ProgramMobilityModel {
            return ProgramMobilityModel(
                region = "г. Москва",
                sznFullName = "Отдел трудоустройства \"Жулебино\"",
                szn = "Отдел \"Жулебино\"",
                nameRegLegalAct = "Региональный нормативно-правовой акт",
                fullNameRegProg = "Мобильность №1",
                startSubmission = Date(1775768400000),
                endSubmission = Date(1777842000000),
                startSelection = Date(1775768400000),
                endSelection = Date(1778446800000),
                placeSelection = null,
                phone = "+7 (000) 000-00-00",
                amountFinancialSupport = 100000,
                amountFinancialSupportText = "сто тысяч рублей",
                nameProfessions = listOf(
                    "Оператор линий по отделке деталей и изделий мебели и деревообработки",
                    "Аппаратчик производства сухих молочных продуктов"
                ),
                year = "2026"
            )
        }
    }
}
