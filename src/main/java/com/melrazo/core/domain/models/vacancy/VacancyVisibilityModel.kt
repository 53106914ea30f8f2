/*
 * Pairs an optional vacancy with whether the user has an application and the list of those
 * applications, as a BaseVisibilityModel built from the response DTO.
 */
package com.melrazo.core.domain.models.vacancy

import com.melrazo.core.data.dto.ApplicationDTO
import com.melrazo.core.data.dto.HasDocsResponseDTOVacancyDTO
import com.melrazo.core.domain.models.base.BaseVisibilityModel
import kotlin.random.Random

data class VacancyVisibilityModel(
    override val hasApplication: Boolean,
    override val applications: List<ApplicationDTO>,
    override val data: VacancyModel?,
) : BaseVisibilityModel<VacancyModel> {

    /**
     * A null dto.data stays null instead of being converted through VacancyModel.invoke.
     */
    constructor(dto: HasDocsResponseDTOVacancyDTO) : this(
        hasApplication = dto.hasApplication,
        applications = dto.applications,
        data = dto.data?.let { VacancyModel.invoke(it) },
    )

    companion object {

        // hasApplication is random, so repeated test instances can differ.
        fun testInstance() =
            VacancyVisibilityModel(
                hasApplication = Random.nextBoolean(),
                applications = listOf(ApplicationDTO("456 700 000 101-2642", "1")),
                data = VacancyModel.testInstance(),
            )
    }
}
