/*
 * Holds one light vacancy search result, with its totals, its page count and its items converted
 * to VacancyLightModel, built from VacanciesLightResponse.
 */
package com.melrazo.core.domain.models.vacancy

import androidx.annotation.Keep
import com.melrazo.core.data.network.response.VacanciesLightResponse

@Keep
data class VacanciesLightModel(
    val total: Long = 0,
    val totalWorkPlaces: Long?,
    val pages: Long = 0, // количество страниц для полученного набора
    val result: List<VacancyLightModel> = listOf()

) {
    /**
     * A null result list in the response becomes an empty list, and each item goes through the
     * VacancyLightModel response constructor.
     */
    constructor(response: VacanciesLightResponse) : this(
        total = response.total,
        totalWorkPlaces = response.totalWorkPlaces,
        pages = response.pages,
        result = response.result.orEmpty().map { VacancyLightModel(it) }
    )

    companion object {
        fun testInstance(): VacanciesLightModel =
            VacanciesLightModel(
                total = 1,
                pages = 1,
                totalWorkPlaces = 10,
                result = listOf(VacancyLightModel.testInstance())
            )
    }
}
