/*
 * Describes a company as the server sends it, with Gson filling each field from the JSON key in
 * its @SerializedName. Many text fields arrive as StringModerableAttr objects rather than plain
 * strings. Their Kotlin names drop the Attr suffix of the key, so nameAttr fills name and infoAttr
 * fills info. The icon comes in two forms: the plain iconUrl and the moderable smallIconAttr.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.CompanyStatus
import com.melrazo.core.data.network.enums.StuffSize
import com.melrazo.core.data.network.request.FileModerableAttr
import com.melrazo.core.data.network.request.StringModerableAttr

class CommonCompanyResponse(
        @Expose
        @SerializedName("code")
        val code: String,

        @Expose
        @SerializedName("fullNameAttr")
        val fullName: StringModerableAttr,

        @Expose
        @SerializedName("nameAttr")
        val name: StringModerableAttr,

        @Expose
        @SerializedName("contactForAdmin")
        val contactForAdmin: String?,

        @Expose
        @SerializedName("legalAddress")
        val legalAddress: RegionNullableResponse?,

        @Expose
        @SerializedName("infoAttr")
        val info: StringModerableAttr,

        @Expose
        @SerializedName("ogrn")
        val ogrn: String?,

        @Expose
        @SerializedName("inn")
        val inn: String?,

        @Expose
        @SerializedName("kpp")
        val kpp: String?,

        @Expose
        @SerializedName("ownerRelation")
        val ownerRelation: ManagerRelationResponse?,

        @Expose
        @SerializedName("industryAttr")
        val industry: StringModerableAttr?,

        @Expose
        @SerializedName("professionalSphere")
        val professionalSphere: ProfessionalSphere?,

        @Expose
        @SerializedName("iconUrl")
        val iconUrl: String?,

        @Expose
        @SerializedName("smallIconAttr")
        val smallIconAttr: FileModerableAttr?,

        @Expose
        @SerializedName("joinManagerEnabled")
        val joinManagerEnabled: Boolean,


        @Expose
        @SerializedName("vacanciesRestrictionForManagers")
        val vacanciesRestrictionForManagers: Boolean,

        @Expose
        @SerializedName("managerRelations")
        val managerRelations: List<ManagerRelationResponse>?,

        @Expose
        @SerializedName("stateRegion")
        val stateRegion: RegionNullableResponse?,

        @Expose
        @SerializedName("legalAddrHouseAttr")
        val legalAddrHouse: StringModerableAttr?,

        @Expose
        @SerializedName("siteAttr")
        val site: StringModerableAttr?,

        @Expose
        @SerializedName("emailAttr")
        val email: StringModerableAttr?,

        @Expose
        @SerializedName("stuffSize")
        val stuffSize: StuffSize?,

        @Expose
        @SerializedName("stateProgram")
        val stateProgram: StateProgramResponse?,

        @Expose
        @SerializedName("quotedWorkPlaces")
        val quotedWorkPlaces: Int?,

        @Expose
        @SerializedName("occupiedQuotedWorkPlaces")
        val occupiedQuotedWorkPlaces: Int?,

        @Expose
        @SerializedName("recruitmentAgency")
        val recruitmentAgency: Boolean?,

        @Expose
        @SerializedName("educationOrg")
        val educationOrg: Boolean?,

        @Expose
        @SerializedName("legalForm")
        val legalForm: LegalFormResponse?,

        @Expose
        @SerializedName("status")
        val status: CompanyStatus?
)
