/*
 * An immutable, Parcelable snapshot of the task-information fields of a short-job vacancy. It is
 * built from VacancyParams and written back into it through updateParams. For each field there is
 * a getter that turns the stored value into display text and a predicate that says whether that
 * field's error should show. isValid combines all of those predicates. withShortJob and withRegion
 * return edited copies, so every change produces a new instance instead of mutating this one.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.isHouseAllowedCharacters
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Every property is nullable or has a default, so an empty form can be created with no arguments.
 */
@Parcelize
data class TaskInformationModel(
    val company: CompanyModel? = null,
    val name: String? = null,
    val professionalSphere: ProfessionalSphereModel? = null,
    val shortJob: VacancyShortJobModel = VacancyShortJobModel(),
    val salaryMin: Int? = null,
    val additionalRequirements: String? = null,
    val region: RegionModel? = null,
    val address: RegionModel? = null,
    val house: String? = null,
    val metro: List<MetroModel>? = null,
    val addressAdditionalInfo: String? = null,
    val socialProtected: List<SocialProtectedModel> = emptyList(),
    val socialProtectedOther: String? = null,
    val disabilityGroup: DisabilityGroupsType? = null
): Parcelable {

    /**
     * A null shortJob in params is replaced by an empty VacancyShortJobModel, so the shortJob
     * getters below never need a null check.
     */
    constructor(params: VacancyParams): this(
        company = params.company,
        name = params.name,
        professionalSphere = params.professionalSphere,
        shortJob = params.shortJob ?: VacancyShortJobModel(),
        salaryMin = params.salaryMin,
        additionalRequirements = params.additionalRequirements,
        region = params.region,
        address = params.address,
        house = params.house,
        metro = params.metro,
        addressAdditionalInfo = params.addressAdditionalInfo,
        socialProtected = params.socialProtected,
        socialProtectedOther = params.socialProtectedOther,
        disabilityGroup = params.disabilityGroup
    )

    val companyName: String? get() = company?.name

    /**
     * Both null and "" count as missing, while a whitespace-only name such as "  " passes.
     */
    fun isNameErrorVisible(): Boolean = name.isNullOrEmpty()

    val professionalSphereName: String? get() = professionalSphere?.name

    fun isProfessionalSphereErrorVisible(): Boolean = professionalSphere == null

    val busyKind: TypeModel? get() = shortJob.busyKind

    fun isBusyKindErrorVisible(): Boolean = shortJob.busyKind == null

    val category: TypeModel? get() = shortJob.category

    fun isCategoryErrorVisible(): Boolean = shortJob.category == null

    val salaryMinText: String? get() = salaryMin?.toString()

    fun isSalaryMinErrorVisible(): Boolean = salaryMin == null

    val paymentMethod: TypeModel? get() = shortJob.paymentMethod

    fun isPaymentMethodsErrorVisible(): Boolean = shortJob.paymentMethod == null

    val taskDescriptionText: String? get() = additionalRequirements

    val isAddPhotoButtonVisible: Boolean get() = shortJob.isAddPhotoButtonVisible

    val startOfWork: String? get() = shortJob.getDateStartText()

    /**
     * The error depends on the Date value, not on dateStartText, so a text without a date still
     * shows as missing.
     */
    fun isStartOfWorkErrorVisible(): Boolean = shortJob.dateStart == null

    val endOfWork: String? get() = shortJob.getDateStopText()

    fun isEndOfWorkErrorVisible(): Boolean = shortJob.dateStop == null

    val isRemoteJob: Boolean get() = shortJob.isRemoteJob

    val regionText: String? get() = region?.name

    fun isRegionErrorVisible(): Boolean = region == null

    /**
     * The address can only be entered once a region exists, which is consistent with withRegion
     * clearing the address when the region changes.
     */
    val isWorkAddressEnabled: Boolean get() = region != null

    val addressText: String? get() = address?.name

    fun isAddressErrorVisible(): Boolean = address == null

    fun isHouseEmpty(): Boolean = house.isNullOrEmpty()

    /**
     * The allowed-characters check runs only for a non-empty house, so an empty house is reported
     * as required and never as prohibited.
     */
    fun getHasHouseProhibitedCharacters(): Boolean = !house.isNullOrEmpty() && !house.isHouseAllowedCharacters()

    fun isHouseErrorVisible(): Boolean = isHouseEmpty() || getHasHouseProhibitedCharacters()

    val metroText: String? get() = metro?.joinToString(transform = { it.name })

    /**
     * An empty selection gives null rather than "", and entries are joined using their genitive
     * names.
     */
    val socialProtectedText: CharSequence? get() =
        if (socialProtected.isEmpty()) null else socialProtected.joinToString(transform = { it.nameGenitive })

    val isSocialProtectedOtherVisible: Boolean get() = socialProtected.any { it.isOtherCategoriesOfCitizens() }

    /**
     * The free-text "other" field is required only while a selected category is the other-citizens
     * one; when that field is hidden, an empty value is never an error.
     */
    fun isSocialProtectedOtherErrorVisible(): Boolean = when {
            !isSocialProtectedOtherVisible -> false
            socialProtectedOther.isNullOrEmpty() -> true
        else -> false
    }

    val isDisabilityGroupVisible: Boolean get() = socialProtected.any { it.isDisabledPerson }

    /**
     * A missing disability group matters only while a disabled-person category is selected.
     */
    val isDisabilityGroupErrorVisible: Boolean get() = isDisabilityGroupVisible && disabilityGroup == null

    /**
     * The form is valid only when no field error would show, and the chain stops at the first
     * visible error.
     */
    val isValid: Boolean get() =
        !isNameErrorVisible()
        && !isProfessionalSphereErrorVisible()
        && !isBusyKindErrorVisible()
        && !isCategoryErrorVisible()
        && !isSalaryMinErrorVisible()
        && !isPaymentMethodsErrorVisible()
        && !isStartOfWorkErrorVisible()
        && !isEndOfWorkErrorVisible()
        && !isRegionErrorVisible()
        && !isAddressErrorVisible()
        && !isHouseErrorVisible()
        && !isSocialProtectedOtherErrorVisible()
        && !isDisabilityGroupErrorVisible

    /**
     * Each argument defaults to the current shortJob value, so callers pass only what changed. Any
     * other shortJob properties are carried over unchanged by copy.
     */
    fun withShortJob(
        busyKind: TypeModel? = shortJob.busyKind,
        category: TypeModel? = shortJob.category,
        paymentMethod: TypeModel? = shortJob.paymentMethod,
        dateStart: Date? = shortJob.dateStart,
        dateStop: Date? = shortJob.dateStop,
        isRemoteJob: Boolean = shortJob.isRemoteJob,
    ): TaskInformationModel = copy(
        shortJob = shortJob.copy(
            busyKind = busyKind,
            category = category,
            paymentMethod = paymentMethod,
            dateStart = dateStart,
            dateStop = dateStop,
            isRemoteJob = isRemoteJob,
        )
    )

    // Address and metro are kept only when the region stays the same
    fun withRegion(model: RegionModel): TaskInformationModel =
        copy(
            region = model,
            address = if (region?.code == model.code) address else null,
            metro = if (region?.code == model.code) metro else null,
        )

    /**
     * The minimum salary is passed with null as the second argument, so the formatted text is
     * built from salaryMin alone.
     */
    fun getSalaryText(resources: ResourcesRepo): String = SalaryModel.invoke(salaryMin, null).format(resources)

    /**
     * The empty check comes first, so for house "" this returns requiredError even though no
     * characters are prohibited, which matches isHouseErrorVisible.
     */
    fun getHouseError(requiredError: String, prohibitedCharactersError: String): String? = when {
        isHouseEmpty() -> requiredError
        getHasHouseProhibitedCharacters() -> prohibitedCharactersError
        else -> null
    }

    /**
     * Produces one address line: the metro names inserted into a string resource, then the address
     * name or the region name as a fallback, then house and extra info. Nulls are dropped and the
     * rest joined with ", ". For example, with no metro, address "X", house "5" and no info, the
     * result is "X, 5". It is null only when all parts are null.
     */
    fun getAddressText(getString: (Int) -> String): String? {
        val metro = metroText?.let { getString(R.string.fragment_vacancy_detail_metro_format).format(it) }
        val cityAndStreet = addressText ?: regionText
        return listOfNotNull(metro, cityAndStreet, house, addressAdditionalInfo).takeIf { it.isNotEmpty() }?.joinToString()
    }

    /**
     * The company is not written back. socialProtectedOther and disabilityGroup are set to null
     * while their fields are hidden, so values left over from a deselected category are not stored
     * in params.
     */
    fun updateParams(params: VacancyParams): VacancyParams = params.copy(
        name = name,
        professionalSphere = professionalSphere,
        shortJob = shortJob,
        salaryMin = salaryMin,
        additionalRequirements = additionalRequirements,
        region = region,
        address = address,
        house = house,
        metro = metro,
        addressAdditionalInfo = addressAdditionalInfo,
        socialProtected = socialProtected,
        socialProtectedOther = socialProtectedOther.takeIf { isSocialProtectedOtherVisible },
        disabilityGroup = disabilityGroup.takeIf { isDisabilityGroupVisible },
    )

    companion object {
        // One id per check in isValid, in the same order. The house field has two entries that
        // match the two messages of getHouseError.
        val REQUIRED_FIELD_IDS = listOf(
            "shortJobName",
            "shortJobProfessionalSphere",
            "shortJobBusyKind",
            "shortJobCategory",
            "shortJobSalaryMin",
            "shortJobPaymentMethod",
            "shortJobDateStart",
            "shortJobDateStop",
            "shortJobRegion",
            "shortJobAddress",
            "shortJobHouse",
            "shortJobHouse@prohibitedCharactersError",
            "shortJobSocialProtectedOther",
            "shortJobDisabilityGroup",
        )
    }
}
