/*
 * Gson-mapped company record read from network JSON, with each field bound to the key named in its
 * SerializedName. Text that goes through moderation is held as StringModerableAttr or
 * FileModerableAttr wrappers rather than plain strings. The extension getters at the end unwrap
 * those wrappers into nullable strings, so callers read name or email without touching the
 * attribute objects. Nearly every field is nullable, so consumers must handle an absent value for
 * almost everything except code and the two boolean flags.
 */
package com.melrazo.core.domain.models

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.CompanyStatus
import com.melrazo.core.data.network.enums.StuffSize
import com.melrazo.core.data.network.request.FileModerableAttr
import com.melrazo.core.data.network.request.StringModerableAttr
import com.melrazo.core.data.network.response.LegalFormResponse
import com.melrazo.core.data.network.response.ManagerRelationResponse
import com.melrazo.core.data.network.response.ProfessionalSphere
import com.melrazo.core.data.network.response.RegionNullableResponse
import com.melrazo.core.data.network.response.StateProgramResponse

/**
 * The implicit no-arg constructor lets Gson run the property initializers, so a key missing from
 * the JSON leaves the default shown here in place.
 */
class Company {
    @SerializedName("code")
    var code: String = ""

    @SerializedName("educationOrg")
    var educationOrg: Boolean? = null

    @SerializedName("recruitmentAgency")
    var recruitmentAgency: Boolean? = null

    @SerializedName("fullNameAttr")
    var fullNameAttr: StringModerableAttr? = null

    @SerializedName("nameAttr")
    var nameAttr: StringModerableAttr? = null

    @SerializedName("infoAttr")
    var infoAttr: StringModerableAttr? = null

    @SerializedName("industryAttr")
    var industryAttr: StringModerableAttr? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @SerializedName("smallIconAttr")
    var smallIconAttr: FileModerableAttr? = null

    /**
     * The stuffSize property keeps that spelling as it stands, matching the JSON key exactly.
     */
    @SerializedName("stuffSize")
    var stuffSize: StuffSize? = null

    @SerializedName("inn")
    var inn: String? = null

    @SerializedName("kpp")
    var kpp: String? = null

    @SerializedName("ogrn")
    var ogrn: String? = null

    @SerializedName("legalAddress")
    var legalAddress: RegionNullableResponse? = null

    @SerializedName("legalAddrHouseAttr")
    var legalAddrHouseAttr: StringModerableAttr? = null

    @SerializedName("stateRegion")
    var stateRegion: RegionNullableResponse? = null

    /**
     * Read together with occupiedQuotedWorkPlaces; either one can be null on its own, so nothing
     * here guarantees that both are present.
     */
    @SerializedName("quotedWorkPlaces")
    var quotedWorkPlaces: Int? = null

    @SerializedName("occupiedQuotedWorkPlaces")
    var occupiedQuotedWorkPlaces: Int? = null

    @SerializedName("siteAttr")
    var siteAttr: StringModerableAttr? = null

    @SerializedName("emailAttr")
    var emailAttr: StringModerableAttr? = null

    @SerializedName("professionalSphere")
    var professionalSphere: ProfessionalSphere? = null

    @SerializedName("status")
    var status: CompanyStatus? = null

    @SerializedName("contactForAdmin")
    var contactForAdmin: String? = null

    @SerializedName("stateProgram")
    var stateProgram: StateProgramResponse? = null

    /**
     * Both the list and its entries are nullable, so iterating code has to skip null elements as
     * well as handle a missing list.
     */
    @SerializedName("managerRelations")
    var managerRelations: List<ManagerRelationResponse?>? = null

    @SerializedName("ownerRelation")
    var ownerRelation: ManagerRelationResponse? = null

    /**
     * Plain Boolean defaulting to false, so an absent key reads as disabled rather than unknown.
     */
    @SerializedName("joinManagerEnabled")
    var joinManagerEnabled: Boolean = false

    @SerializedName("vacanciesRestrictionForManagers")
    var vacanciesRestrictionForManagers: Boolean = false

    @SerializedName("legalForm")
    var legalForm: LegalFormResponse? = null
}

/**
 * Each getter is null when its attribute is null and otherwise returns whatever toStringOrNull
 * gives for that attribute.
 */
fun Company.getFullName() = fullNameAttr?.toStringOrNull()
fun Company.getName() = nameAttr?.toStringOrNull()
fun Company.getInfo() = infoAttr?.toStringOrNull()
fun Company.getIndustry() = industryAttr?.toStringOrNull()
fun Company.getLegalAddrHouse() = legalAddrHouseAttr?.toStringOrNull()
fun Company.getSite() = siteAttr?.toStringOrNull()
fun Company.getEmail() = emailAttr?.toStringOrNull()
