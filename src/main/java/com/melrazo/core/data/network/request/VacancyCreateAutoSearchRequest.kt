/*
 * Body for creating a saved vacancy auto-search: a required name plus the VacanciesRequest used as
 * its filter.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class VacancyCreateAutoSearchRequest(
    @SerializedName(value = "name")
    val name: String,

    @SerializedName(value = "filter")
    val filter: VacanciesRequest
)
