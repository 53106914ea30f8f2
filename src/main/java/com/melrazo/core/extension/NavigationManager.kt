/*
 * Extension functions on NavigationManager give screens one-call entry points for returning
 * results, routing to sign-in or the statements list, and opening bottom sheets, dialogs and a
 * results screen. Nearly every function forwards its arguments unchanged to a companion `show` on
 * the target class and passes the manager itself first, so the target opens through the same
 * navigation owner. Edited or selected models come back only through the callbacks the caller
 * supplies. Nothing here keeps state. `navigateToStatement` is the only function that branches.
 */
package com.melrazo.core.extension

import androidx.core.os.bundleOf
import com.melrazo.core.data.dto.ApplicationDTO
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.domain.models.DriveLicenseUiModel
import com.melrazo.core.domain.models.FormattedTextUiModel
import com.melrazo.core.domain.models.ObplCourseModel
import com.melrazo.core.domain.models.OksoModel
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.OtherDocumentsModel
import com.melrazo.core.domain.models.cv.SocialModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.regions.RelocationModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.vacancy.BenefitModel
import com.melrazo.core.domain.models.vacancy.MetroModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.SocialProtectedModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.models.vacancy.VacancyAddressUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.bottom_sheet.ChangeImageBottomSheet
import com.melrazo.core.presentation.bottom_sheet.DeleteResumeOrVacancyBottomSheet
import com.melrazo.core.presentation.bottom_sheet.UploadImageErrorBottomSheet
import com.melrazo.core.presentation.bottom_sheet.VCVisibilityBottomSheet
import com.melrazo.core.presentation.bottom_sheet.YearPickerBottomSheet
import com.melrazo.core.presentation.dialog.BenefitTypeMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.ContactDialogFragment
import com.melrazo.core.presentation.dialog.DriveLicenseDialogFragment
import com.melrazo.core.presentation.dialog.EducationPreviewDialogFragment
import com.melrazo.core.presentation.dialog.FormattedTextDialogFragment
import com.melrazo.core.presentation.dialog.HintDialogFragment
import com.melrazo.core.presentation.dialog.LanguageDialogFragment
import com.melrazo.core.presentation.dialog.MetroDialogFragment
import com.melrazo.core.presentation.dialog.ObplCourseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.OtherDocumentsDialogFragment
import com.melrazo.core.presentation.dialog.PhotoPreviewDialogFragment
import com.melrazo.core.presentation.dialog.ProfSpheresSingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.ProfessionsDialogFragment
import com.melrazo.core.presentation.dialog.ProfstandardDialogFragment
import com.melrazo.core.presentation.dialog.RegionSingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.RelocationDialogFragment
import com.melrazo.core.presentation.dialog.ShiftTypeMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.SocialDialogFragment
import com.melrazo.core.presentation.dialog.SocialProtectedDialogFragment
import com.melrazo.core.presentation.dialog.SpecialitySingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.SpecialtiesDialogFragment
import com.melrazo.core.presentation.dialog.StreetDialogFragment
import com.melrazo.core.presentation.dialog.SubRegionSingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.TypicalPositionsDialogFragment
import com.melrazo.core.presentation.dialog.VacancyAddressDialogFragment
import com.melrazo.core.presentation.dialog.VacancyVideoInterviewDialogFragment
import com.melrazo.core.presentation.dialog.WorkHistoryPreviewDialogFragment
import com.melrazo.core.presentation.dialog.contacts.SocialNetworksDialogFragment
import com.melrazo.core.presentation.dialog.nationality.NationalitySingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.skills.SkillsDialogFragment
import com.melrazo.core.presentation.fragment.candidates.CandidateTestResultsFragment
import com.melrazo.core.presentation.util.DeepLinkUtils

import java.util.Date

/**
 * Packs the pairs into a Bundle with `bundleOf` and hands it to `sendResult` as the named `bundle`
 * argument, so every other parameter of `sendResult` keeps its default. `bundleOf` throws
 * `IllegalArgumentException` for a value type a Bundle cannot hold; a null value is stored as null.
 */
fun NavigationManager.sendResultBundle(vararg pairs: Pair<String, Any?>) = sendResult(result = bundleOf(*pairs))

/**
 * Same as the overload above, but the result is sent under an explicit key, passed positionally
 * ahead of the bundle.
 */
fun NavigationManager.sendResultBundle(key: String, vararg pairs: Pair<String, Any?>) = sendResult(key, bundleOf(*pairs))

/**
 * The destination is chosen inside the lambda passed to `navigateTo`, by calling `signIn` on
 * `misc`.
 */
fun NavigationManager.navigateToSignIn() = navigateTo { misc.signIn() }

// Falls back to the statements list when the application carries no deep link
fun NavigationManager.navigateToStatement(resourcesRepo: ResourcesRepo, application: ApplicationDTO) {
    // The application's `actionBffRequest` is parsed with the repository's Gson instance through
    // `DeepLinkUtils.parse`, and the result becomes the destination. The elvis branch runs
    // whenever the chain yields null, which covers a missing request and any null the parse call
    // returns.
    navigateTo(
        application
            .actionBffRequest
            ?.let { DeepLinkUtils.parse(resourcesRepo.gson, it) }
            ?: run {
                // The fallback navigates by itself, so the outer `navigateTo` must not run
                // afterwards.
                navigateToStatements()
                // Because `run` is inline, this is a non-local return that leaves
                // `navigateToStatement` entirely. Without it, the block would produce Unit as the
                // argument to `navigateTo`.
                return
            }
    )
}

fun NavigationManager.navigateToStatements() {
    // Uses the `navigateTo` overload that takes a fixed URI string, so this route does not depend
    // on any application data.
    navigateTo("rostrud://services/statements")
}

/**
 * The current visibility flag is passed along with one callback per outcome. Cancellation has its
 * own callback, so callers that change state optimistically must undo it there.
 */
fun NavigationManager.showVCVisibilityBottomSheet(
    visible: Boolean,
    onVisibleButtonClick: () -> Unit,
    onInvisibleButtonClick: () -> Unit,
    onCancelled: () -> Unit
) = VCVisibilityBottomSheet.show(
    this,
    visible,
    onVisibleButtonClick,
    onInvisibleButtonClick,
    onCancelled
)

/**
 * Title and text are supplied by the caller, so the same sheet serves both resumes and vacancies.
 * Only the delete action reports back.
 */
fun NavigationManager.showDeleteResumeOrVacancyBottomSheet(
    title: String,
    text: String,
    onDeleteClick: () -> Unit
) = DeleteResumeOrVacancyBottomSheet.show(
    this,
    title,
    text,
    onDeleteClick
)

/**
 * Both image actions are routed back to the caller. The sheet itself neither uploads nor deletes
 * anything.
 */
fun NavigationManager.showChangeImageBottomSheet(
    onUpdateImageButtonClick: () -> Unit,
    onDeleteImageButtonClick: () -> Unit
) = ChangeImageBottomSheet.show(
    this,
    onUpdateImageButtonClick,
    onDeleteImageButtonClick
)

/**
 * The only outcome reported back is a request to pick a new image, which lets the caller restart
 * its own upload flow.
 */
fun NavigationManager.showUploadImageErrorBottomSheet(
    onUploadNewImageClick: () -> Unit
) = UploadImageErrorBottomSheet.show(
    this,
    onUploadNewImageClick
)

/**
 * All three dates default to null, so a caller can open the picker with no preselection and no
 * bounds. The chosen value comes back as a full `Date` through `onSelectedDate`.
 */
fun NavigationManager.showYearPickerBottomSheet(
    title: String?,
    date: Date? = null,
    minDate: Date? = null,
    maxDate: Date? = null,
    onSelectedDate: (Date) -> Unit
) = YearPickerBottomSheet.show(
    this,
    title,
    date,
    minDate,
    maxDate,
    onSelectedDate
)

/**
 * The tapped URL is passed alongside the complete list, so the preview receives both the starting
 * photo and the set around it.
 */
fun NavigationManager.showPhotoPreviewDialog(
    photoUrl: String,
    photoUrls: List<String>
) = PhotoPreviewDialogFragment.show(
    this,
    photoUrl,
    photoUrls
)

fun NavigationManager.showHintDialog(
    title: String,
    text: String
) = HintDialogFragment.show(
    this,
    title,
    text
)

/**
 * A null model is the default, which opens the dialog with nothing preselected. The edited
 * `ProfessionModel` returns through `onUpdatedModel`.
 */
fun NavigationManager.showProfessionsDialog(
    model: ProfessionModel? = null,
    onUpdatedModel: (ProfessionModel) -> Unit
) = ProfessionsDialogFragment.show(
    this,
    model,
    { it?.let(onUpdatedModel) }
)

fun NavigationManager.showSpecialtiesDialog(
    model: OksoModel?,
    onUpdatedModel: (OksoModel) -> Unit
) = SpecialtiesDialogFragment.show(
    this,
    model,
    { it?.let(onUpdatedModel) }
)

fun NavigationManager.showNationalitySingleSelectDialog(
    model: NationalityModel? = null,
    onUpdatedModel: (NationalityModel) -> Unit
) = NationalitySingleSelectDialogFragment.show(
    this,
    model,
    onUpdatedModel
)

/**
 * Single-select region picker. A null model means no current region.
 */
fun NavigationManager.showRegionSingleSelectDialog(
    model: RegionModel? = null,
    onUpdatedModel: (RegionModel) -> Unit
) = RegionSingleSelectDialogFragment.show(
    this,
    model,
    onUpdatedModel
)

/**
 * The street list is scoped by `regionCode`, which is required, while the selected item and the
 * result are both typed as `RegionModel`.
 */
fun NavigationManager.showStreetDialog(
    regionCode: String,
    selectedItem: RegionModel? = null,
    onSelectedItem: (RegionModel) -> Unit
) = StreetDialogFragment.show(
    this,
    regionCode,
    selectedItem,
    onSelectedItem
)

/**
 * The address model is required, and `isHouseRequired` defaults to false, so the house field is
 * optional unless the caller asks otherwise.
 */
fun NavigationManager.showVacancyAddressDialog(
    model: VacancyAddressUiModel,
    isHouseRequired: Boolean = false,
    onUpdatedModel: (VacancyAddressUiModel) -> Unit
) = VacancyAddressDialogFragment.show(
    this,
    model,
    isHouseRequired,
    onUpdatedModel
)

fun NavigationManager.showTypicalPositionsDialog(
    model: TypicalPositionModel?,
    onUpdatedModel: (TypicalPositionModel) -> Unit
) = TypicalPositionsDialogFragment.show(
    this,
    model,
    { it?.let(onUpdatedModel) }
)

/**
 * `isEdit` defaults to true. Removal by `ContactType` is optional and is null unless the caller
 * wants to handle deleting a contact.
 */
fun NavigationManager.showContactDialog(
    model: ContactModel,
    isEdit: Boolean = true,
    onUpdatedModel: (ContactModel) -> Unit,
    onRemovedContactByType: ((ContactType) -> Unit)? = null
) = ContactDialogFragment.show(
    this,
    model,
    isEdit,
    onUpdatedModel,
    onRemovedContactByType
)

/**
 * The exclusion codes are forwarded unchanged, and the callbacks separate an update from a removal
 * of the same language entry.
 */
fun NavigationManager.showLanguageDialog(
    model: LanguageLevelModel,
    exclusionLanguageCodes: List<String>,
    onUpdatedModel: (LanguageLevelModel) -> Unit,
    onRemovedModel: (LanguageLevelModel) -> Unit
) = LanguageDialogFragment.show(
    this,
    model,
    exclusionLanguageCodes,
    onUpdatedModel,
    onRemovedModel
)

/**
 * The current selection goes in as a list, and the whole new list comes back, not a difference.
 */
fun NavigationManager.showShiftTypeMultiSelectDialog(
    selectedItems: List<ShiftType>,
    onSelectedItems: (List<ShiftType>) -> Unit
) = ShiftTypeMultiSelectDialogFragment.show(
    this,
    selectedItems,
    onSelectedItems
)

/**
 * Shares `SocialNetworksDialogFragment` with `showMessengersDialog`. The only difference is
 * `isMessengers = false`. The named argument sits in its own position, so the following positional
 * arguments stay valid.
 */
fun NavigationManager.showSocialNetworksDialog(
    models: List<ContactModel>,
    onUpdatedModels: (List<ContactModel>) -> Unit
) = SocialNetworksDialogFragment.show(
    this,
    isMessengers = false,
    models,
    onUpdatedModels
)

/**
 * Same dialog as `showSocialNetworksDialog`, opened with `isMessengers = true`.
 */
fun NavigationManager.showMessengersDialog(
    models: List<ContactModel>,
    onUpdatedModels: (List<ContactModel>) -> Unit
) = SocialNetworksDialogFragment.show(
    this,
    isMessengers = true,
    models,
    onUpdatedModels
)

/**
 * A preview only, with no callback. `employmentType` is passed next to the model it is shown with.
 */
fun NavigationManager.showWorkHistoryPreviewDialog(
    employmentType: EmploymentType,
    model: WorkHistoryModel
) = WorkHistoryPreviewDialogFragment.show(
    this,
    employmentType,
    model
)

fun NavigationManager.showProfSpheresSingleSelectDialog(
    model: ProfessionalSphereModel?,
    onUpdatedModel: (ProfessionalSphereModel) -> Unit
) = ProfSpheresSingleSelectDialogFragment.show(
    this,
    model,
    onUpdatedModel
)

/**
 * `okzCode` is required and is forwarded first, so the dialog is always opened for a specific
 * code.
 */
fun NavigationManager.showProfstandardDialog(
    okzCode: String,
    model: ProfstandardModel?,
    onUpdatedModel: (ProfstandardModel) -> Unit
) = ProfstandardDialogFragment.show(
    this,
    okzCode,
    model,
    onUpdatedModel
)

/**
 * Every parameter has a default. A call with no arguments opens the dialog with no position and no
 * skills, and the default `onUpdatedModels` discards the result.
 */
fun NavigationManager.showSkillsDialog(
    typicalPositionId: String? = null,
    models: List<SkillUiModel> = emptyList(),
    onUpdatedModels: (List<SkillUiModel>) -> Unit = {}
) = SkillsDialogFragment.show(
    this,
    typicalPositionId,
    models,
    onUpdatedModels
)

/**
 * Read-only preview with no callback, so nothing edited there reaches the caller.
 */
fun NavigationManager.showEducationPreviewDialog(model: EducationModel) = EducationPreviewDialogFragment.show(
    this,
    model
)

/**
 * `isMinor` and `showErrorFields` are forwarded unchanged. The model may be null when no documents
 * exist yet.
 */
fun NavigationManager.showOtherDocumentsDialog(
    isMinor: Boolean,
    model: OtherDocumentsModel?,
    showErrorFields: Boolean,
    onUpdatedModel: (OtherDocumentsModel) -> Unit
) = OtherDocumentsDialogFragment.show(
    this,
    isMinor,
    model,
    showErrorFields,
    onUpdatedModel
)

fun NavigationManager.showDriveLicenseDialog(
    model: DriveLicenseUiModel,
    onUpdatedModel: (DriveLicenseUiModel) -> Unit
) = DriveLicenseDialogFragment.show(
    this,
    model,
    onUpdatedModel
)

/**
 * Two flags, `isPermanent` and `isMinor`, travel with the required `SocialModel`. The updated
 * model returns through the callback.
 */
fun NavigationManager.showSocialDialog(
    isPermanent: Boolean,
    isMinor: Boolean,
    model: SocialModel,
    onUpdatedModel: (SocialModel) -> Unit
) = SocialDialogFragment.show(
    this,
    isPermanent,
    isMinor,
    model,
    onUpdatedModel
)

/**
 * Like the language dialog, this takes separate callbacks for an update and for a removal of the
 * given relocation entry.
 */
fun NavigationManager.showRelocationDialog(
    model: RelocationModel,
    onUpdatedModel: (RelocationModel) -> Unit,
    onRemovedModel: (RelocationModel) -> Unit
) = RelocationDialogFragment.show(
    this,
    model,
    onUpdatedModel,
    onRemovedModel
)

/**
 * The title is supplied by the caller, so one dialog edits any formatted text field.
 */
fun NavigationManager.showFormattedTextDialog(
    title: String,
    model: FormattedTextUiModel,
    onUpdatedModel: (FormattedTextUiModel) -> Unit
) = FormattedTextDialogFragment.show(
    this,
    title,
    model,
    onUpdatedModel
)

fun NavigationManager.showBenefitTypeMultiSelectDialog(
    selectedItems: List<BenefitModel>,
    onSelectedItems: (List<BenefitModel>) -> Unit
) = BenefitTypeMultiSelectDialogFragment.show(
    this,
    selectedItems,
    onSelectedItems
)

/**
 * Single-select speciality picker. A null `selectedItem` means nothing is preselected.
 */
fun NavigationManager.showSpecialitySingleSelectDialog(
    selectedItem: OksoModel?,
    onSelectedItem: (OksoModel) -> Unit
) = SpecialitySingleSelectDialogFragment.show(
    this,
    selectedItem,
    onSelectedItem
)

/**
 * A parent region is required, while the current sub-region is optional. A result is always a
 * `RegionModel`.
 */
fun NavigationManager.showSubRegionSingleSelectDialog(
    region: RegionModel,
    subRegion: RegionModel? = null,
    onUpdatedModel: (RegionModel) -> Unit
) = SubRegionSingleSelectDialogFragment.show(
    this,
    region,
    subRegion,
    onUpdatedModel
)

/**
 * The incoming list is the current selection, and the full replacement list is returned.
 */
fun NavigationManager.showObplCourseMultiSelectDialog(
    models: List<ObplCourseModel>,
    onSelectedModels: (List<ObplCourseModel>) -> Unit
) = ObplCourseMultiSelectDialogFragment.show(
    this,
    models,
    onSelectedModels
)

/**
 * Stations are scoped by `cityCode`, and the selection defaults to an empty list.
 */
fun NavigationManager.showMetroDialog(
    cityCode: String,
    selectedItems: List<MetroModel> = emptyList(),
    onSelectedItems: (List<MetroModel>) -> Unit
) = MetroDialogFragment.show(
    this,
    cityCode,
    selectedItems,
    onSelectedItems
)

/**
 * `isMinor` comes first and has a default. A caller who omits it must name `models`, as in
 * `showSocialProtectedDialog(models = list) { ... }`.
 */
fun NavigationManager.showSocialProtectedDialog(
    isMinor: Boolean = false,
    models: List<SocialProtectedModel>,
    onUpdatedModels: (List<SocialProtectedModel>) -> Unit
) = SocialProtectedDialogFragment.show(
    this,
    isMinor,
    models,
    onUpdatedModels
)

/**
 * The test models are shown without any callback, so this screen reports nothing back.
 */
fun NavigationManager.showCandidateTestResults(models: List<ClientTestModel>) = CandidateTestResultsFragment.show(
    this,
    models
)

/**
 * Opens the video-interview dialog for a single company script, with no result callback.
 */
fun NavigationManager.showVacancyVideoInterviewDialog(model: CompanyScriptModel) = VacancyVideoInterviewDialogFragment.show(
    this,
    model
)
