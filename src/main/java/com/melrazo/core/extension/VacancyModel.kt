/*
 * Builds display text for a vacancy from VacancyModel fields, using extension properties and
 * functions. Simple properties such as metroText, trainingDaysText and socialProtectedText clean
 * up raw values and return null when there is nothing to show. The getXxx functions join those
 * values with resource strings through a getString or getQuantityString lambda that the caller
 * passes in, so the code needs no Android context. Most builders drop null parts and return null
 * when nothing is left, and visibility flags decide which schedule parts are included.
 */
package com.melrazo.core.extension

import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.domain.models.vacancy.BenefitType
import com.melrazo.core.domain.models.vacancy.VacancyExperienceType
import com.melrazo.core.domain.models.vacancy.VacancyModel

fun VacancyModel.isNameEmpty() = name.isNullOrEmpty()

val VacancyModel.companyId: String
    get() = company.id

val VacancyModel.companyName: String
    get() = company.name

/**
 * Joins metro station names with the default ", " separator. An empty metro list gives an empty
 * string, not null.
 */
val VacancyModel.metroText: String?
    get() = metro?.let { metroList ->
        metroList.joinToString { it.name }
    }

/**
 * Benefit names other than OTHER come first, then the free-text benefitDetails. The result is null
 * only when benefits and benefitDetails are both null.
 */
val VacancyModel.benefitsDetailsText: String?
    get() = listOfNotNull(
        benefits
            ?.filter { it.id != BenefitType.OTHER.id }
            ?.joinToString { it.name },
        benefitDetails,
    )
        .takeIf { it.isNotEmpty() }
        ?.joinToString()

/**
 * Zero or negative values count as absent, so 0 days gives null rather than "0".
 */
val VacancyModel.trainingDaysText: String?
    get() = trainingDays
        ?.takeIf { it > 0 }
        ?.toString()

val VacancyModel.retrainingGrantValueText: String?
    get() = retrainingGrantValue
        ?.takeIf { it > 0 }
        ?.toString()

/**
 * An empty list gives null, the same as a null list. Each entry uses its genitive name form.
 */
val VacancyModel.socialProtectedText: CharSequence?
    get() = socialProtected
        ?.takeIf { it.isNotEmpty() }
        ?.joinToString { it.nameGenitive }

val VacancyModel.experience: VacancyExperienceType
    get() = VacancyExperienceType.invoke(
        requiredExperience = requiredExperience,
        max = maxExperience,
    )

val VacancyModel.isScheduleTypeCommentVisible: Boolean
    get() = scheduleType.isScheduleTypeCommentVisible()

val VacancyModel.isShiftTypesVisible: Boolean
    get() = scheduleType == ScheduleType.TURN

/**
 * Parts appear in this order: the formatted metro line, then the address name (or the region name
 * when there is no address), then the house, then the extra info. Missing parts are skipped, so a
 * vacancy with only house "5" gives "5".
 */
fun VacancyModel.getAddressText(
    getString: (Int) -> String,
): String? {
    val metroText = metroText
        ?.let { getString(R.string.fragment_vacancy_detail_metro_format).format(it) }
    val regionName = (address?.name ?: region?.name)
    val houseName = house
    return listOfNotNull(metroText, regionName, houseName, addressAdditionalInfo)
        .takeIf { it.isNotEmpty() }
        ?.joinToString()
}

/**
 * Returns null unless workPlaceSpecial is set. Otherwise it gives the hint, followed by the
 * impairment type after a blank line when a disability group is present.
 */
fun VacancyModel.getWorkPlaceSpecialText(
    getString: (Int) -> String,
): String? = if (workPlaceSpecial) {
    listOf(
        getString(com.melrazo.core.R.string.fragment_vacancy_detail_work_place_special_hint),
        specialWorkPlaceDisabilityGroup?.let { "Тип нарушения: ${getString(it.stringResId)}" },
    )
        .filterNotNull()
        .joinToString(separator = "\n\n")
} else {
    null
}

/**
 * workPlaceOrdinary is checked first, so when both flags are true the quota text is never built.
 * In the quota branch, getWorkPlaceSpecialText adds nothing when workPlaceSpecial is false.
 */
fun VacancyModel.getWorkPlaceText(
    getString: (Int) -> String,
): String? = when {
    workPlaceOrdinary -> {
        listOf(
            getString(com.melrazo.core.R.string.fragment_vacancy_detail_work_place_ordinary_hint),
            getString(com.melrazo.core.R.string.fragment_vacancy_detail_is_foreign_citizen_access_hint)
                .takeIf { isForeignCitizenAccess },
        )
            .filterNotNull()
            .joinToString(separator = "\n")
    }

    workPlaceQuota -> {
        listOf(
            getString(com.melrazo.core.R.string.fragment_vacancy_detail_work_place_quota_hint),
            socialProtectedText?.let { "Социальный статус: $it" },
            socialProtectedOther?.let { "Категория: $it" },
            disabilityGroup?.let { "Тип нарушения: ${getString(it.stringResId)}" },
            getWorkPlaceSpecialText(getString),
        )
            .filterNotNull()
            .joinToString(separator = "\n\n")
    }

    else -> null
}

fun VacancyModel.getDisabilityGroupText(getString: (Int) -> String): CharSequence? =
    disabilityGroup?.let { getString(it.stringResId) }

/**
 * The leading newline in the impairment part puts it on its own line after the ", " separator.
 */
fun VacancyModel.getSocialProtectionText(getString: (Int) -> String): CharSequence? =
    listOf(
        socialProtectedText,
        socialProtectedOther,
        getDisabilityGroupText(getString)?.let { "\nТип нарушения - $it" }
    )
        .filterNotNull()
        .takeIf { it.isNotEmpty() }
        ?.joinToString()

/**
 * The year count is used both as the plural quantity and as the format argument.
 */
fun VacancyModel.getRequiredExperienceText(
    getQuantityString: (Int, Int) -> String,
): String? = requiredExperience?.let { getQuantityString(com.melrazo.core.R.plurals.count_years_plurals, it) }

fun VacancyModel.getLanguagesText(
    getString: (Int) -> String,
): String? =
    languages?.joinToString(separator = "\n") { it.getText(getString) }

/**
 * Returns null when trainingDaysText is null, that is, when the days are missing or not positive.
 */
fun VacancyModel.getTrainingDaysText(
    getString: (Int) -> String,
): String? =
    getString(com.melrazo.core.R.string.fragment_vacancy_detail_training_days_format).format(trainingDaysText)
        .takeIf { trainingDaysText != null }

fun VacancyModel.getRetrainingGrantValueText(
    getString: (Int) -> String,
): String? =
    getString(com.melrazo.core.R.string.fragment_vacancy_detail_retraining_grant_value_format).format(retrainingGrantValueText)
        .takeIf { retrainingGrantValueText != null }

fun VacancyModel.getScheduleTypeText(getString: (Int) -> String): String =
    getString(scheduleType.stringResId)

fun VacancyModel.getScheduleTypeCommentText(): String? =
    if (isScheduleTypeCommentVisible) scheduleTypeComment else null

/**
 * The null.let only starts the chain. The comment is included only when it is visible, and shift
 * types only for TURN schedules. Because the schedule type text is never null, the list is never
 * empty and the result is never null.
 */
fun VacancyModel.getWorkScheduleText(getString: (Int) -> String): String? = null
    .let {
        listOfNotNull(
            getScheduleTypeText(getString),
            getScheduleTypeCommentText(),
            getShiftTypesText(getString)
        )
    }
    .takeIf { it.isNotEmpty() }
    ?.joinToString()

/**
 * A null shiftTypes counts as an empty list. Each shift type's resource id is resolved through
 * getString, and the names are joined with ", ".
 */
fun VacancyModel.getShiftTypesText(getString: (Int) -> String): String? = (shiftTypes ?: emptyList())
    .takeIf { isShiftTypesVisible && it.isNotEmpty() }
    ?.map { it.stringResId }
    ?.joinToString(transform = getString)
