/*
 * Plain value holder for one company record; id defaults to 0 and userId may be null.
 */
package com.melrazo.core.data.database.entity

data class FavoriteCompanyEntity(
    val id: Int = 0,
    val userId: String?,
    val companyId: String,
    val companyLogoUrl: String?,
    val companyName: String,
    val companyRegionName: String?
)
