/*
 * Holds a company's editable settings and turns them into an UpdateCompanyRequest for the network
 * layer. Every field except id may be null, and the conversion keeps a null as null, so an unset
 * field is also unset in the request. Strings become moderable attributes, nested models go
 * through their own mappers, and the icon URL becomes a file attribute, which needs a Context.
 */
package com.melrazo.core.domain.models.company

import android.content.Context
import android.net.Uri

import com.melrazo.core.data.network.enums.StuffSize
import com.melrazo.core.data.network.request.UpdateCompanyRequest
import com.melrazo.core.data.network.request.toStringModerableAttr
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.LegalFormModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.presentation.extension.toFileModerableAttr

/**
 * Only id is required; each other field defaults to null, so a caller can build a partial update
 * by naming just the fields that changed.
 */
data class CompanyParams (

    val id: String,
    val iconUrl: String? = null,
    val name: String? = null,
    val fullName: String? = null,
    val professionalSphere: ProfessionalSphereModel? = null,
    val info: String? = null,
    val joinManagerEnabled: Boolean? = null,
    val vacanciesRestrictionForManagers: Boolean? = null,
    val stateRegion: RegionModel? = null,
    val legalAddress: RegionModel? = null,
    val legalAddrHouse: String? = null,
    val site: String? = null,
    val email: String? = null,
    val contactForAdmin: String? = null,
    val stuffSize: StuffSize? = null,
    val stateProgram: StateProgramModel? = null,
    val quotedWorkPlaces: Int? = null,
    val occupiedQuotedWorkPlaces: Int? = null,
    val recruitmentAgency: Boolean? = null,
    val educationOrg: Boolean? = null,
    val legalForm: LegalFormModel? = null,
    val industry: String? = null,

    ) {
    /**
     * The three takeIf checks treat an empty string like null, so name = "" yields name = null in
     * the request. legalAddrHouse, site, email and industry have no such check, so "" is still
     * wrapped. contactForAdmin is passed as a plain string, unwrapped.
     */
    fun toUpdateCompanyRequest(context: Context): UpdateCompanyRequest {
        // A null iconUrl skips both Uri.parse and the Context call, leaving iconAttr null.
        return UpdateCompanyRequest(
            code = id,
            smallIconAttr = iconUrl
                ?.let(Uri::parse)
                ?.toFileModerableAttr(context),
            nameAttr = name
                ?.takeIf { it.isNotEmpty() }
                ?.toStringModerableAttr(),
            fullNameAttr = fullName
                ?.takeIf { it.isNotEmpty() }
                ?.toStringModerableAttr(),
            professionalSphere = professionalSphere
                ?.toProfessionalSphere(),
            infoAttr = info
                ?.takeIf { it.isNotEmpty() }
                ?.toStringModerableAttr(),
            joinManagerEnabled = joinManagerEnabled,
            vacanciesRestrictionForManagers = vacanciesRestrictionForManagers,
            stateRegion = stateRegion
                ?.toRegionResponse(),
            legalAddress = legalAddress
                ?.toRegionResponse(),
            legalAddrHouse = legalAddrHouse
                ?.toStringModerableAttr(),
            site = site
                ?.toStringModerableAttr(),
            contactForAdmin = contactForAdmin,
            email = email
                ?.toStringModerableAttr(),
            stuffSize = stuffSize,
            stateProgram = stateProgram
                ?.toStateProgramRequest(),
            quotedWorkPlaces = quotedWorkPlaces,
            occupiedQuotedWorkPlaces = occupiedQuotedWorkPlaces,
            recruitmentAgency = recruitmentAgency,
            educationOrg = educationOrg,
            legalForm = legalForm
                ?.toLegalFormResponse(),
            industry = industry
                ?.toStringModerableAttr(),
        )
    }
}
