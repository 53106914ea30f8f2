/*
 * Wraps a has-docs DTO with its application flag and applications list. The CV is converted to a
 * CvModel only when the DTO carries one, and is null otherwise. The test instance picks
 * hasApplication at random, so tests relying on it should not assume either value.
 */
package com.melrazo.core.domain.models.cv

import com.melrazo.core.data.dto.ApplicationDTO
import com.melrazo.core.data.dto.HasDocsResponseDTOCVDTO
import com.melrazo.core.domain.models.base.BaseVisibilityModel
import kotlin.random.Random

data class CvVisibilityModel(
    override val hasApplication: Boolean,
    override val applications: List<ApplicationDTO>,
    override val data: CvModel?
) : BaseVisibilityModel<CvModel> {

    constructor(dto: HasDocsResponseDTOCVDTO) : this(
        hasApplication = dto.hasApplication,
        applications = dto.applications,
        data = dto.data?.let { CvModel(it) }
    )

    companion object {
        fun testInstance() = CvVisibilityModel(
            hasApplication = Random.nextBoolean(),
            applications = listOf(ApplicationDTO("456 700 000 101-2642", "1")),
            data = CvModel.testInstance()
        )
    }
}
