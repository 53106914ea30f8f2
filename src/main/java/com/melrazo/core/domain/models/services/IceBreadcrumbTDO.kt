/*
 * Gson model of one breadcrumb of a services page: its title and link, null when their keys are
 * missing.
 */
package com.melrazo.core.domain.models.services

import com.google.gson.annotations.SerializedName

data class IceBreadcrumbTDO(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null
)
