/*
 * Builds company and candidate icon URLs from fixed templates; replace puts the id in place of
 * every occurrence of the placeholder text.
 */
package com.melrazo.core.presentation.formatter

object IconFormatter {
    private const val ICON_COMPANY_URL = "https://trudvsem.ru/image/iconId?d=/assets/img/company-empty.png"
    private const val ICON_CANDIDATE_URL = "https://trudvsem.ru/image/iconId?d=/assets/img/candidate-empty.png"

    // "iconId" in the URL templates is a placeholder for the actual icon id
    fun getCompanyIconUrlById(iconId: String) = ICON_COMPANY_URL.replace("iconId", iconId)
    fun getCandidateIconUrlById(iconId: String) = ICON_CANDIDATE_URL.replace("iconId", iconId)
}
