/*
 * Turns a network Company into a parcelable domain model, filling defaults where the response has
 * gaps, and turns the model back into a parameter object, a bare Company or a favorite-company
 * row. The companion's invoke takes a nullable Company and always returns a model, using the empty
 * constructor when given null. Two computed properties read the house and the office out of the
 * packed legalAddrHouse text. The companion also builds a fixed sample instance from Moscow region
 * data.
 */
package com.melrazo.core.domain.models.company

import android.os.Parcelable
import com.melrazo.core.data.database.entity.FavoriteCompanyEntity
import com.melrazo.core.data.network.enums.CompanyStatus
import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.data.network.enums.StuffSize
import com.melrazo.core.domain.models.Company
import com.melrazo.core.domain.models.getEmail
import com.melrazo.core.domain.models.getFullName
import com.melrazo.core.domain.models.getIndustry
import com.melrazo.core.domain.models.getInfo
import com.melrazo.core.domain.models.getLegalAddrHouse
import com.melrazo.core.domain.models.getName
import com.melrazo.core.domain.models.getSite
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.LegalFormModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.presentation.formatter.IconFormatter
import kotlinx.parcelize.Parcelize

/**
 * Only the non-null fields lack defaults, so every caller must supply them. Neither secondary
 * constructor sets inFavorite, so favorite state has to be applied afterwards with copy.
 */
@Parcelize
data class CompanyModel(
    val id: String,
    val iconUrl: String? = null,
    val name: String,
    val fullName: String,
    val ogrn: String,
    val inn: String? = null,
    val kpp: String? = null,
    val professionalSphere: ProfessionalSphereModel? = null,
    val info: String? = null,
    val joinManagerEnabled: Boolean,
    val vacanciesRestrictionForManagers: Boolean,
    val managerRelations: List<ManagerRelationModel>,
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
    val recruitmentAgency: Boolean,
    val educationOrg: Boolean,
    val legalForm: LegalFormModel? = null,
    val industry: String? = null,
    val status: CompanyStatus? = null,
    val inFavorite: Boolean = false
) : Parcelable {

    /**
     * Builds a blank model: strings are empty (inn is "" here, not null), flags are false and
     * relations are empty. Every other optional field stays null.
     */
    constructor() : this(
        id = "",
        name = "",
        fullName = "",
        ogrn = "",
        inn = "",
        joinManagerEnabled = false,
        vacanciesRestrictionForManagers = false,
        managerRelations = emptyList(),
        recruitmentAgency = false,
        educationOrg = false
    )

    /**
     * iconUrl prefers the response's own URL, then builds one from the small icon's fileId, and is
     * otherwise null. Missing name, fullName and ogrn become "", and missing flags become false.
     * Nested regions, programs and legal forms are converted only when present, but
     * professionalSphere is always wrapped, so it is never null here.
     */
    constructor(response: Company) : this(
        id = response.code,
        iconUrl = response.iconUrl ?: response.smallIconAttr?.fileId?.let { IconFormatter.getCompanyIconUrlById(it) },
        name = response.getName() ?: "",
        fullName = response.getFullName() ?: "",
        ogrn = response.ogrn ?: "",
        inn = response.inn,
        kpp = response.kpp,
        professionalSphere = ProfessionalSphereModel(response.professionalSphere),
        info = response.getInfo(),
        joinManagerEnabled = response.joinManagerEnabled,
        vacanciesRestrictionForManagers = response.vacanciesRestrictionForManagers,
        managerRelations = (response.managerRelations ?: emptyList()).filterNotNull().map { ManagerRelationModel(it) },
        stateRegion = response.stateRegion?.let { RegionModel(it) },
        legalAddress = response.legalAddress?.let { RegionModel(it) },
        legalAddrHouse = response.getLegalAddrHouse(),
        site = response.getSite(),
        email = response.getEmail(),
        contactForAdmin = response.contactForAdmin,
        stuffSize = response.stuffSize,
        stateProgram = response.stateProgram?.let { StateProgramModel(it) },
        quotedWorkPlaces = response.quotedWorkPlaces,
        occupiedQuotedWorkPlaces = response.occupiedQuotedWorkPlaces,
        recruitmentAgency = response.recruitmentAgency ?: false,
        educationOrg = response.educationOrg ?: false,
        legalForm = response.legalForm?.let { LegalFormModel(it) },
        industry = response.getIndustry(),
        status = response.status
    )

    // legalAddrHouse holds "key: value;" pairs, e.g. "дом: 13/3;корпус: 2;офис/квартира: 15;"
    val legalHouse get() = legalAddrHouse?.split(";")
        ?.find { it.trim().startsWith("дом") }
        ?.substringAfter(":")
        ?.trim()

    /**
     * Works like legalHouse but matches the segment starting with "офис". For "дом: 13/3;корпус:
     * 2;офис/квартира: 15;" it yields "15". It is null when legalAddrHouse is null or no segment
     * matches.
     */
    val legalOffice get() = legalAddrHouse?.split(";")
        ?.find { it.trim().startsWith("офис") }
        ?.substringAfter(":")
        ?.trim()

    /**
     * Copies the editable fields only; ogrn, inn, kpp, managerRelations, status and inFavorite are
     * not carried over.
     */
    fun toCompanyParams() = CompanyParams(
        id = id,
        iconUrl = iconUrl,
        name = name,
        fullName = fullName,
        professionalSphere = professionalSphere,
        info = info,
        joinManagerEnabled = joinManagerEnabled,
        vacanciesRestrictionForManagers = vacanciesRestrictionForManagers,
        stateRegion = stateRegion,
        legalAddress = legalAddress,
        legalAddrHouse = legalAddrHouse,
        site = site,
        email = email,
        contactForAdmin = contactForAdmin,
        stuffSize = stuffSize,
        stateProgram = stateProgram,
        recruitmentAgency = recruitmentAgency,
        educationOrg = educationOrg,
        quotedWorkPlaces = quotedWorkPlaces,
        occupiedQuotedWorkPlaces = occupiedQuotedWorkPlaces,
        legalForm = legalForm,
        industry = industry
    )

    /**
     * Builds a Company whose code is set from id. All other fields keep whatever Company's
     * no-argument constructor gives them.
     */
    fun toCompany() = Company().also {
        it.code = id
    }

    /**
     * Flattens the model into a favorite row tied to the given userId. It keeps only the state
     * region's name, which is null when there is no state region.
     */
    fun toFavoriteCompanyEntity(userId: String?) = FavoriteCompanyEntity(
        userId = userId,
        companyId = id,
        companyLogoUrl = iconUrl,
        companyName = name,
        companyRegionName = stateRegion?.name
    )

    companion object {
        private val testStateRegion = RegionModel(
            "7700000000000",
            "г. Москва",
            "Москва",
            LevelType.STATE,
            LevelType.COUNTRY,
            null
        )
        private val testLegalAddress = RegionModel(
            "77000000000272100",
            "Солянка улица",
            "Солянка",
            LevelType.STREET,
            LevelType.STATE,
            null
        )

        // With this value, legalHouse gives "13/3" and legalOffice gives "15". The корпус segment
        // is not read by any property.
        private val testLegalAddrHouse = "дом: 13/3;корпус: 2;офис/квартира: 15;"

        // Sets only the required fields plus region and address data, so legalHouse and
        // legalOffice return values. Every other optional field stays at its default.
        fun testInstance() = CompanyModel(
            id = "mock_company_id",
            name = "АО «ДОМ.РФ»",
            fullName = "testFullName",
            ogrn = "testOGRN",
            inn = "testINN",
            stateRegion = testStateRegion,
            legalAddress = testLegalAddress,
            legalAddrHouse = testLegalAddrHouse,
            joinManagerEnabled = false,
            vacanciesRestrictionForManagers = false,
            managerRelations = emptyList(),
            recruitmentAgency = false,
            educationOrg = false
        )

        // Lets callers write CompanyModel(nullableCompany) and always get a non-null model. A null
        // response maps to the blank instance rather than to null.
        operator fun invoke(response: Company?) =
            if (response != null) CompanyModel(response) else CompanyModel()
    }
}
