/*
 * Holds the basic-information section of a vacancy form as an immutable value built from
 * VacancyParams and edited through copy or withRegion. Derived properties compute what the form
 * shows, which controls are enabled and which fields are flagged as errors. isValid combines those
 * error flags. updateParams writes the values back into a VacancyParams, dropping dependent
 * answers whose controls are hidden. Being Parcelable, the whole state can be put in a Bundle.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.extension.isHouseAllowedCharacters
import com.melrazo.core.extension.print
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class BasicInformationModel(
    private val company: CompanyModel? = null,
    val region: RegionModel? = null,
    val address: RegionModel? = null,
    val house: String? = null,
    val office: String? = null,
    val metro: List<MetroModel>? = null,
    val addressAdditionalInfo: String? = null,
    val workPlaceOrdinary: Boolean = false,
    val isForeignCitizenAccess: Boolean = false,
    val workPlaceQuota: Boolean = false,
    val socialProtected: List<SocialProtectedModel> = emptyList(),
    val socialProtectedOther: String? = null,
    val disabilityGroup: DisabilityGroupsType? = null,
    val workPlaceSpecial: Boolean = false,
    val specialWorkPlaceDisabilityGroup: DisabilityGroupsType? = null,
    val vacancyName: String? = null,
    val typicalPosition: TypicalPositionModel? = null,
    val profession: ProfessionModel? = null,
    val professionalSphere: ProfessionalSphereModel? = null,
    val workPlaces: Int = 1,
    val hireDate: Date? = null,
    val profStandard: ProfstandardModel? = null
) : Parcelable {
    companion object {
        val REQUIRED_FIELD_IDS = listOf(
            "region",
            "address",
            "house",
            "house@prohibitedCharactersError",
            "office@prohibitedCharactersError",
            "workPlace",
            "socialProtected",
            "socialProtectedOther",
            "disabilityGroup",
            "specialWorkPlaceGroup",
            "name",
            "profession",
            "professionalSphere",
            "workPlaces"
        )
    }

    /**
     * Maps the params field for field, except that params.name becomes vacancyName. company is
     * read here, but updateParams never writes it back, so it stays whatever the target params
     * already hold.
     */
    constructor(params: VacancyParams) : this(
        company = params.company,
        region = params.region,
        address = params.address,
        house = params.house,
        office = params.office,
        metro = params.metro,
        addressAdditionalInfo = params.addressAdditionalInfo,
        workPlaceOrdinary = params.workPlaceOrdinary,
        isForeignCitizenAccess = params.isForeignCitizenAccess,
        workPlaceQuota = params.workPlaceQuota,
        socialProtected = params.socialProtected,
        socialProtectedOther = params.socialProtectedOther,
        disabilityGroup = params.disabilityGroup,
        workPlaceSpecial = params.workPlaceSpecial,
        specialWorkPlaceDisabilityGroup = params.specialWorkPlaceDisabilityGroup,
        vacancyName = params.name,
        typicalPosition = params.typicalPosition,
        profession = params.profession,
        professionalSphere = params.professionalSphere,
        workPlaces = params.workPlaces,
        hireDate = params.hireDate,
        profStandard = params.profStandard
    )

    val companyName get() = company?.name
    val regionName get() = region?.name
    val isRegionErrorVisible get() = region == null
    val addressName get() = address?.name
    val isAddressErrorVisible get() = address == null
    val isHouseEmpty get() = house.isNullOrEmpty()
    /**
     * Only a non-empty house is checked for characters. An empty house therefore reports only the
     * required error, not both.
     */
    val hasHouseProhibitedCharacters get() = !house.isNullOrEmpty() && !house.isHouseAllowedCharacters()
    val isHouseErrorVisible get() = isHouseEmpty || hasHouseProhibitedCharacters
    /**
     * Office is optional: empty or null is accepted, and only a non-empty value is checked with
     * the same character rule as house.
     */
    val isOfficeErrorVisible get() = !office.isNullOrEmpty() && !office.isHouseAllowedCharacters()
    val metroText get() = metro?.joinToString { it.name }
    /**
     * At least one of ordinary or quota must be chosen.
     */
    val isWorkPlaceErrorVisible get() = !workPlaceOrdinary && !workPlaceQuota
    /**
     * These flags keep ordinary and quota mutually exclusive in the form. With workPlaceQuota
     * true, ordinary is disabled; with workPlaceOrdinary true, quota is disabled. Setting
     * workPlaceSpecial also disables ordinary.
     */
    val isWorkPlaceOrdinaryEnabled get() = !workPlaceQuota && !workPlaceSpecial
    val isForeignCitizenAccessVisible get() = workPlaceOrdinary
    val isWorkPlaceQuotaEnabled get() = !workPlaceOrdinary
    val isSocialProtectedVisible get() = workPlaceQuota
    /**
     * An empty list gives null rather than an empty string, so the "Социальный статус" line in
     * getWorkPlaceText is skipped instead of printed blank.
     */
    val socialProtectedText: CharSequence?
        get() = socialProtected.ifEmpty { null }?.joinToString { it.nameGenitive }
    val isSocialProtectedErrorVisible
        get() = isSocialProtectedVisible && socialProtected.isEmpty()
    val isSocialProtectedOtherVisible
        get() = socialProtected.any { it.isOtherCategoriesOfCitizens() }
    /**
     * The dependent error flags count only while the quota section is visible. For example, with
     * workPlaceQuota false and a stale "other" category still in socialProtected, this is false,
     * so isValid is not blocked by a hidden field.
     */
    val isSocialProtectedOtherErrorVisible
        get() = isSocialProtectedVisible && isSocialProtectedOtherVisible && socialProtectedOther.isNullOrEmpty()
    val isDisabilityGroupVisible
        get() = socialProtected.any { it.isDisabledPerson }
    val isDisabilityGroupErrorVisible
        get() = isSocialProtectedVisible && isDisabilityGroupVisible && disabilityGroup == null
    /**
     * The special work place is offered only under the quota with a disabled-person category
     * selected. Its group picker (next flag) additionally needs workPlaceSpecial to be set.
     */
    val isWorkPlaceSpecialEnabled
        get() = workPlaceQuota && isDisabilityGroupVisible
    val isSpecialWorkPlaceDisabilityGroupVisible
        get() = isWorkPlaceSpecialEnabled && workPlaceSpecial
    val isSpecialWorkPlaceGroupErrorVisible
        get() = isSpecialWorkPlaceDisabilityGroupVisible && specialWorkPlaceDisabilityGroup == null
    val isVacancyNameErrorVisible get() = vacancyName.isNullOrEmpty()
    val typicalPositionName get() = typicalPosition?.name
    val professionName get() = profession?.name
    val isProfessionErrorVisible get() = profession == null
    val professionalSphereName get() = professionalSphere?.name
    val isProfessionalSphereErrorVisible get() = professionalSphere == null
    val workPlacesText get() = workPlaces.toString()
    /**
     * workPlaces defaults to 1; zero or any negative count is an error.
     */
    val isWorkPlacesErrorVisible get() = workPlaces <= 0
    val hireDateText get() = hireDate?.print("dd.MM.yyyy")
    val isProfStandardEnabled get() = profession != null
    val profStandardName get() = profStandard?.name
    /**
     * A conjunction of every error flag. The conditional flags already include their visibility,
     * so only shown fields can make the model invalid. typicalPosition, metro, hireDate and
     * profStandard are never required.
     */
    val isValid
        get() = !isRegionErrorVisible
                && !isAddressErrorVisible
                && !isHouseErrorVisible
                && !isOfficeErrorVisible
                && !isWorkPlaceErrorVisible
                && !isSocialProtectedErrorVisible
                && !isSocialProtectedOtherErrorVisible
                && !isDisabilityGroupErrorVisible
                && !isSpecialWorkPlaceGroupErrorVisible
                && !isVacancyNameErrorVisible
                && !isProfessionErrorVisible
                && !isProfessionalSphereErrorVisible
                && !isWorkPlacesErrorVisible

    // Address and metro are kept only while the region code stays the same
    fun withRegion(model: RegionModel) = copy(
        region = model,
        address = if (region?.code == model.code) address else null,
        metro = if (region?.code == model.code) metro else null,
    )

    /**
     * Emptiness is checked first, so a missing house always yields requiredError. The
     * prohibited-character message appears only for a non-empty value, and null means no error.
     */
    fun getHouseError(requiredError: String, prohibitedCharactersError: String): String? = when {
        isHouseEmpty -> requiredError
        hasHouseProhibitedCharacters -> prohibitedCharactersError
        else -> null
    }

    /**
     * Joins the present parts with ", ": metro text placed in the format resource, then address
     * name or, failing that, region name, then house and additional info. For example, region "R",
     * no address, house "5" and no metro give "R, 5". An empty-string house is still included
     * because only nulls are dropped. Null is returned when every part is null.
     */
    fun getAddressText(getString: (id: Int) -> String) = listOfNotNull(
        metroText?.let { String.format(getString(R.string.fragment_vacancy_detail_metro_format), it) },
        addressName ?: regionName,
        house,
        addressAdditionalInfo
    ).ifEmpty { null }?.joinToString()

    /**
     * Null unless workPlaceSpecial is set. The hint and the optional disability-group line are
     * separated by a blank line.
     */
    fun getWorkPlaceSpecialText(getString: (id: Int) -> String) = if (workPlaceSpecial) listOfNotNull(
        getString(R.string.fragment_vacancy_detail_work_place_special_hint),
        specialWorkPlaceDisabilityGroup?.let { "Тип нарушения: ${getString(it.stringResId)}" }
    ).joinToString("\n\n") else null

    /**
     * Ordinary is tested first, so it wins if both flags are set. The ordinary text joins with a
     * single newline, and the foreign-citizen line is added only when that flag is true. The quota
     * text joins its hint, social status, category, disability group and the special-place block
     * with blank lines, skipping null parts. With neither flag set the result is null.
     */
    fun getWorkPlaceText(getString: (id: Int) -> String) = when {
        workPlaceOrdinary -> listOfNotNull(
            getString(R.string.fragment_vacancy_detail_work_place_ordinary_hint),
            getString(R.string.fragment_vacancy_detail_is_foreign_citizen_access_hint).takeIf { isForeignCitizenAccess }
        ).joinToString("\n")
        workPlaceQuota -> listOfNotNull(
            getString(R.string.fragment_vacancy_detail_work_place_quota_hint),
            socialProtectedText?.run { "Социальный статус: $socialProtectedText" },
            socialProtectedOther?.run { "Категория: $socialProtectedOther" },
            disabilityGroup?.let { "Тип нарушения: ${getString(it.stringResId)}" },
            getWorkPlaceSpecialText(getString)
        ).joinToString("\n\n")
        else -> null
    }

    /**
     * Copies this section onto the given params and leaves company and every other params field as
     * they were. Dependent answers are cleared when their control is hidden. For example, if
     * socialProtected no longer contains a disabled-person entry, disabilityGroup is written as
     * null even if one was chosen earlier.
     */
    fun updateParams(params: VacancyParams) = params.copy(
        region = region,
        address = address,
        house = house,
        office = office,
        metro = metro,
        addressAdditionalInfo = addressAdditionalInfo,
        workPlaceOrdinary = workPlaceOrdinary,
        isForeignCitizenAccess = isForeignCitizenAccess,
        workPlaceQuota = workPlaceQuota,
        socialProtected = socialProtected,
        socialProtectedOther = socialProtectedOther.takeIf { isSocialProtectedOtherVisible },
        disabilityGroup = disabilityGroup.takeIf { isDisabilityGroupVisible },
        workPlaceSpecial = workPlaceSpecial,
        specialWorkPlaceDisabilityGroup = specialWorkPlaceDisabilityGroup
            .takeIf { isSpecialWorkPlaceDisabilityGroupVisible },
        name = vacancyName,
        typicalPosition = typicalPosition,
        profession = profession,
        professionalSphere = professionalSphere,
        workPlaces = workPlaces,
        hireDate = hireDate,
        profStandard = profStandard
    )
}
