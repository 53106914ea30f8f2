/*
 * Describes a category entry with names, a deleted flag, an optional external id, flags for which
 * forms show it, and a sort order.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * className defaults to a fixed type-name string, which is sent with every instance unless a
 * caller passes another value.
 */
class SocialProtected(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("nameGenitive")
    val nameGenitive: String?,

    @SerializedName("deleted")
    val deleted: Boolean,

    @SerializedName("externalId")
    val externalId: String?,

    @SerializedName("onVacancyForm")
    val onVacancyForm: Boolean,

    @SerializedName("onCvForm")
    val onCvForm: Boolean,

    @SerializedName("onMinorForm")
    val onMinorForm: Boolean,

    @SerializedName("sortOrder")
    val sortOrder: Int,

    @SerializedName("className")
    val className: String = "com.bft.rusjob.backend.rest.model.dict.SocialProtected"
)
