/*
 * Body for updating a saved vacancy auto-search, carrying its id, its name and a full
 * VacanciesRequest filter, all required.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class VacancyUpdateAutoSearchRequest(
    @SerializedName(value = "id")
    val id: String,

    @SerializedName(value = "name")
    val name: String,

    @SerializedName(value = "filter")
    val filter: VacanciesRequest
)
