/*
 * Response that pairs an application flag and an application list with nullable vacancy data.
 */
package com.melrazo.core.data.dto

import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO

class HasDocsResponseDTOVacancyDTO(
    val hasApplication : Boolean,
    val applications : List<ApplicationDTO>,
    val data: VacancyDTO?
)
