/*
 * Holds a parent rating category's display fields together with the criteria that have not yet
 * been rated.
 */
package com.melrazo.services.domain.models.rating

import com.melrazo.core.domain.models.services.dto.CriteriaEnrichedDTO

data class RatingParentCategory(
    val code: String,
    val name: String?,
    val isUseGrade: Boolean?,
    val isVisible: Boolean?,
    val unratedCriteria: List<CriteriaEnrichedDTO>,
)
