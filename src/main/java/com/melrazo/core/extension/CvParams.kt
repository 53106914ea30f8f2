/*
 * Derives display values from CvParams, the CV draft, as CvModelKt does for a saved CV, and keeps
 * its item lists: withUpdatedItemModel and withRemovedItemModel return a copy with the item put in
 * or taken out of the list its type belongs to, and each addOrReplace… helper hands the item
 * dialog its input, adding a blank item to the draft first when there is none yet. Texts are built
 * through getString or ResourcesRepo passed in by the caller, so no Context is needed here.
 */
package com.melrazo.core.extension

import com.melrazo.core.R
import com.melrazo.core.domain.models.BusinessActivityModel
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.domain.models.cv.CertificateModel
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.ModerationInfoModel
import com.melrazo.core.domain.models.cv.RelocationType
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.models.regions.RelocationModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.MoneyFormatter

val CvParams.moderationInfo get() = ModerationInfoModel.fromCvModel(state, moderationComment, rejectionReason)

/**
 * A work permit is asked for on permanent and short-term CVs of nationals who need one.
 */
val CvParams.isJobPermissionTypeVisible: Boolean
    get() = (isPermanent || isShortJob) && nationality.needWorkPermits

/**
 * Whole years of the work history: 30 months give 2.
 */
fun CvParams.getWorkExperienceYears(): Int = workHistory.sumOf { it.countExperienceMonths() } / 12

/**
 * One line per attached test, null when none is attached.
 */
val CvParams.testResultsText: CharSequence?
    get() = testResults.takeIf { it.isNotEmpty() }?.joinToString(separator = "\n") { it.testName }

val CvParams.placeOfResidence: String
    get() = listOfNotNull(region?.name, subRegion?.name).joinToString()

fun CvParams.getReadyToMoveText(getString: (Int) -> String): String? = relocation
    .takeIf { it != RelocationType.NO_VALUE }?.let { getString(it.stringResId) }

fun CvParams.getSalaryText(resourcesRepo: ResourcesRepo): String? = salary?.let {
    MoneyFormatter.formatSalary(resourcesRepo, it, salaryMax ?: 0)
}

fun CvParams.getCompletedEducationProgramText(getString: (resId: Int) -> String): String {
    return obplCourses.takeIf { it.isNotEmpty() }
        ?.let { value -> value.joinToString { it.courseName } }
        ?: getString(R.string.fragment_profile_preview_additional_education_completed_program_default)
}

fun CvParams.withUpdatedItemModel(model: BaseItemModel?): CvParams {
    return when (model) {
        null -> this
        is ServiceAndPriceModel -> copy(
            shortJobPartInfo = shortJobPartInfo.copy(
                servicesAndPrices = shortJobPartInfo.servicesAndPrices.addOrReplace(model)
            )
        )
        is WorkHistoryModel -> copy(workHistory = workHistory.addOrReplace(model))
        is BusinessActivityModel -> copy(businessActivities = businessActivities.addOrReplace(model))
        is EducationModel -> copy(educations = educations.addOrReplace(model))
        is CertificateModel -> copy(certificates = certificates.addOrReplace(model))
        is CourseModel -> copy(courses = courses.addOrReplace(model))
        is LanguageLevelModel -> copy(languages = languages.addOrReplace(model))
        is RelocationModel -> copy(relocations = relocations.addOrReplace(model))
        else -> throw IllegalStateException("Класс ${model::class.simpleName} не добавлен")
    }
}

fun CvParams.withRemovedItemModel(model: BaseItemModel?): CvParams {
    return when (model) {
        null -> this
        is ServiceAndPriceModel -> copy(
            shortJobPartInfo = shortJobPartInfo.copy(
                servicesAndPrices = shortJobPartInfo.servicesAndPrices.remove(model)
            )
        )
        is WorkHistoryModel -> copy(workHistory = workHistory.remove(model))
        is BusinessActivityModel -> copy(businessActivities = businessActivities.remove(model))
        is EducationModel -> copy(educations = educations.remove(model))
        is CertificateModel -> copy(certificates = certificates.remove(model))
        is CourseModel -> copy(courses = courses.remove(model))
        is LanguageLevelModel -> copy(languages = languages.remove(model))
        is RelocationModel -> copy(relocations = relocations.remove(model))
        else -> throw IllegalStateException("Класс ${model::class.simpleName} не добавлен")
    }
}

/**
 * An existing item is returned as it is. For null, a blank item is appended to the draft through
 * update, so the dialog edits an item that already has its place (its index) in the list.
 */
private fun <T : BaseItemModel> CvParams.addOrReplaceItem(
    model: T?,
    blank: () -> T,
    update: (CvParams.() -> CvParams) -> Unit,
): T = model ?: blank().also { item -> update { withUpdatedItemModel(item) } }

fun CvParams.addOrReplaceServiceAndPrice(model: ServiceAndPriceModel?, update: (CvParams.() -> CvParams) -> Unit) =
    addOrReplaceItem(model, ::ServiceAndPriceModel, update)

fun CvParams.addOrReplaceWorkHistory(model: WorkHistoryModel?, update: (CvParams.() -> CvParams) -> Unit) =
    addOrReplaceItem(model, ::WorkHistoryModel, update)

fun CvParams.addOrReplaceBusinessActivity(model: BusinessActivityModel?, update: (CvParams.() -> CvParams) -> Unit) =
    addOrReplaceItem(model, ::BusinessActivityModel, update)

fun CvParams.addOrReplaceEducation(model: EducationModel?, update: (CvParams.() -> CvParams) -> Unit) =
    addOrReplaceItem(model, ::EducationModel, update)

fun CvParams.addOrReplaceCertificate(model: CertificateModel?, update: (CvParams.() -> CvParams) -> Unit) =
    addOrReplaceItem(model, ::CertificateModel, update)

fun CvParams.addOrReplaceCourse(model: CourseModel?, update: (CvParams.() -> CvParams) -> Unit) =
    addOrReplaceItem(model, ::CourseModel, update)

fun CvParams.addOrReplaceRelocation(model: RelocationModel?, update: (CvParams.() -> CvParams) -> Unit) =
    addOrReplaceItem(model, ::RelocationModel, update)
