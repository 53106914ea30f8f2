/*
 * Parcelable company search parameters that are turned into a network request.
 */
package com.melrazo.core.domain.models.company

import android.os.Parcelable
import com.melrazo.core.data.network.request.company.SearchCompanyRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchCompanyParams(
    val maxResults: Int = 0,
    val currentPage: Int = 0,
    val pageSize: Int = 0,
    val text: String = ""
) : Parcelable {

    /**
     * Arguments are positional, so this order must match SearchCompanyRequest's parameters.
     */
    fun toSearchCompanyRequest() = SearchCompanyRequest(
        maxResults,
        currentPage,
        pageSize,
        text
    )
}
