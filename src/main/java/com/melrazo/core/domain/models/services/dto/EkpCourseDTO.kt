/*
 * Course record that Gson fills from JSON, with each property bound to its JSON key through
 * SerializedName. Nullable properties are the fields the payload may leave out or set to null.
 * Lists such as educationForms, categories and employers carry plain string values. The nested
 * rating and applicationFormUrlBff objects are parsed by their own DTO types.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.services.QualificationDocType

/**
 * updatedLong keeps the raw "updated" number, and the updateDate extension turns it into a Date.
 * averageRating and the rating object are both optional and are parsed independently. Contact
 * fields phone, addressText, addressNote and site are optional, while email is declared non-null.
 */
class EkpCourseDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("longDescription")
    val longDescription: String,
    @SerializedName("providerName")
    val providerName: String?,
    @SerializedName("regionName")
    val regionName: String,
    @SerializedName("cityName")
    val cityName: String?,
    @SerializedName("educationForms")
    val educationForms: List<String>,
    @SerializedName("requiredEducation")
    val requiredEducation: String?,
    @SerializedName("epCardLabel")
    val epCardLabel: String,
    @SerializedName("averageRating")
    val averageRating: Float?,
    @SerializedName("rating")
    val rating: RatingDTO?,
    @SerializedName("updated")
    val updatedLong: Long,
    @SerializedName("applicationFormUrlBff")
    val applicationFormUrlBff: FJBffRequest?,
    @SerializedName("categories")
    val categories: List<String>,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("subKind")
    val subKind: String?,
    @SerializedName("employers")
    val employers: List<String>,
    @SerializedName("hours")
    val hours: Int,
    @SerializedName("studentsLimit")
    val studentsLimit: Int,
    @SerializedName("professionalSphereName")
    val professionalSphereName: String,
    @SerializedName("professionName")
    val professionName: String,
    @SerializedName("qualificationDocType")
    val qualificationDocType: QualificationDocType,
    @SerializedName("qualification")
    val qualification: String? = null,

    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String,
    @SerializedName("addressText")
    val addressText: String?,
    @SerializedName("addressNote")
    val addressNote: String?,
    @SerializedName("site")
    val site: String?
)
