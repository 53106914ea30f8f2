/*
 * Gson request body for updating a company. Every field except code is nullable and marked
 * @Expose. Moderable text and file values are sent as StringModerableAttr and FileModerableAttr
 * wrappers. Lookups such as regions, legal form and professional sphere reuse response types. With
 * Gson's default settings, a null field is left out of the JSON, so only the values that are set
 * get sent.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.StuffSize
import com.melrazo.core.data.network.response.LegalFormResponse
import com.melrazo.core.data.network.response.ProfessionalSphere
import com.melrazo.core.data.network.response.RegionResponse

class UpdateCompanyRequest(
    @SerializedName(value = "code")
    val code: String,

    @Expose
    @SerializedName(value = "smallIconAttr")
    val smallIconAttr: FileModerableAttr?,

    @Expose
    @SerializedName(value = "nameAttr")
    val nameAttr: StringModerableAttr?,

    @Expose
    @SerializedName(value = "fullNameAttr")
    val fullNameAttr: StringModerableAttr?,

    @Expose
    @SerializedName(value = "professionalSphere")
    val professionalSphere: ProfessionalSphere?,

    @Expose
    @SerializedName(value = "infoAttr")
    val infoAttr: StringModerableAttr?,

    @Expose
    @SerializedName(value = "joinManagerEnabled")
    val joinManagerEnabled: Boolean?,

    @Expose
    @SerializedName(value = "vacanciesRestrictionForManagers")
    val vacanciesRestrictionForManagers: Boolean?,

    @Expose
    @SerializedName(value = "legalAddress")
    val legalAddress: RegionResponse?,

    @Expose
    @SerializedName(value = "contactForAdmin")
    val contactForAdmin: String?,

    @Expose
    @SerializedName(value = "stateRegion")
    val stateRegion: RegionResponse?,

    @Expose
    @SerializedName(value = "legalAddrHouseAttr")
    val legalAddrHouse: StringModerableAttr?,

    @Expose
    @SerializedName(value = "siteAttr")
    val site: StringModerableAttr?,

    @Expose
    @SerializedName(value = "emailAttr")
    val email: StringModerableAttr?,

    @Expose
    @SerializedName(value = "stuffSize")
    val stuffSize: StuffSize?,

    @Expose
    @SerializedName(value = "stateProgram")
    val stateProgram: StateProgramRequest?,

    @Expose
    @SerializedName(value = "quotedWorkPlaces")
    val quotedWorkPlaces: Int?,

    @Expose
    @SerializedName(value = "occupiedQuotedWorkPlaces")
    val occupiedQuotedWorkPlaces: Int?,

    @Expose
    @SerializedName(value = "recruitmentAgency")
    val recruitmentAgency: Boolean?,

    @Expose
    @SerializedName(value = "educationOrg")
    val educationOrg: Boolean?,

    @Expose
    @SerializedName(value = "legalForm")
    val legalForm: LegalFormResponse?,

    @Expose
    @SerializedName(value = "industryAttr")
    val industry: StringModerableAttr?,

)
