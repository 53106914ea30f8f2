/*
 * Wraps an optional company; iconUrl is set once at construction and is null when there is no
 * company.
 */
package com.melrazo.core.domain.models.company

data class CommonCompanyModel(
    val company: CompanyModel? = null
) {
    val iconUrl: String? = company?.iconUrl
}
