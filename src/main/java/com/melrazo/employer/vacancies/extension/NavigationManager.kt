/*
 * Extension functions on NavigationManager that open the vacancy bottom sheets and dialogs, so
 * callers only need a NavigationManager and never build those classes. Almost every function
 * passes its arguments, plus the receiver as navigationManager, to the static-style show of the
 * matching sheet or dialog class. The edit dialogs share one pattern: the current section model
 * goes in with a showErrorFields flag, and the edited model comes back through onUpdatedModel. The
 * managers multi-select is the one exception: it registers a result listener under the dialog's
 * result key and then navigates to a DialogScreens route.
 */
package com.melrazo.employer.vacancies.extension

import com.melrazo.core.domain.models.company.ManagerModel
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.cv.OtherDocumentsModel
import com.melrazo.core.domain.models.vacancy.BasicInformationModel
import com.melrazo.core.domain.models.vacancy.ContactInformationModel
import com.melrazo.core.domain.models.vacancy.PositionRequirementsModel
import com.melrazo.core.domain.models.vacancy.PositionResponsibilitiesModel
import com.melrazo.core.domain.models.vacancy.SocialPackageModel
import com.melrazo.core.domain.models.vacancy.TaskInformationModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailsModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.employer.vacancies.presentation.bottom_sheet.CreateVacancyBottomSheet
import com.melrazo.employer.vacancies.presentation.bottom_sheet.VacanciesOptionsBottomSheet
import com.melrazo.employer.vacancies.presentation.dialog.ProfstandardGeneralWorkFunctionsDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyBasicInformationDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyContactInformationDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyCreateVideoInterviewDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyDetailsDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyManagersMultiSelectDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyOtherDocumentsDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyPositionRequirementsDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyPositionResponsibilitiesDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancySocialPackageDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyTaskInformationDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyTypeHintDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyVideoInterviewListDialogFragment
import com.melrazo.employer.vacancies.presentation.dialog.VacancyWorkPlaceHintDialogFragment
import com.melrazo.employer.vacancies.presentation.navigation.DialogScreens

/**
 * The model and all six click handlers go unchanged to VacanciesOptionsBottomSheet.show; nothing
 * is checked or filtered here, so every handler must be supplied even if it does nothing.
 */
fun NavigationManager.showVacanciesOptionsBottomSheet(
    model: VacancyModel,
    onEditButtonClick: () -> Unit,
    onArchiveButtonClick: () -> Unit,
    onMakeVisibleButtonClick: () -> Unit,
    onMakeInvisibleButtonClick: () -> Unit,
    onSynchronizeButtonClick: () -> Unit,
    onDeleteButtonClick: () -> Unit,
) {
    VacanciesOptionsBottomSheet.show(
        navigationManager = this,
        model = model,
        onEditButtonClick = onEditButtonClick,
        onArchiveButtonClick = onArchiveButtonClick,
        onMakeVisibleButtonClick = onMakeVisibleButtonClick,
        onMakeInvisibleButtonClick = onMakeInvisibleButtonClick,
        onSynchronizeButtonClick = onSynchronizeButtonClick,
        onDeleteButtonClick = onDeleteButtonClick
    )
}

/**
 * Passes two button callbacks, one for the invisible and one for the visible option, to
 * CreateVacancyBottomSheet.show exactly as given.
 */
fun NavigationManager.showCreateVacancyBottomSheet(
    onInvisibleButtonClick: () -> Unit,
    onVisibleButtonClick: () -> Unit
) {
    CreateVacancyBottomSheet.show(
        navigationManager = this,
        onInvisibleButtonClick = onInvisibleButtonClick,
        onVisibleButtonClick = onVisibleButtonClick
    )
}

/**
 * Needs no data; the receiver is the only argument forwarded.
 */
fun NavigationManager.showVacancyTypeHintDialog() {
    VacancyTypeHintDialogFragment.show(
        navigationManager = this
    )
}

/**
 * text is typed as CharSequence rather than String, so styled text with spans can pass through
 * without being flattened, while title stays plain String.
 */
fun NavigationManager.showVacancyWorkPlaceHintDialog(title: String, text: CharSequence) {
    VacancyWorkPlaceHintDialogFragment.show(
        navigationManager = this,
        title = title,
        text = text
    )
}

/**
 * The section dialogs from here through contact information share one contract: the given model is
 * the starting state, showErrorFields is forwarded as given, and onUpdatedModel receives a model
 * of the same type.
 */
fun NavigationManager.showVacancyBasicInformationDialog(
    model: BasicInformationModel,
    showErrorFields: Boolean,
    onUpdatedModel : (model : BasicInformationModel) -> Unit
) {
    VacancyBasicInformationDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * Same contract as the basic-information dialog, typed to TaskInformationModel.
 */
fun NavigationManager.showVacancyTaskInformationDialog(
    model: TaskInformationModel,
    showErrorFields: Boolean,
    onUpdatedModel: (model: TaskInformationModel) -> Unit
) {
    VacancyTaskInformationDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * Same contract, typed to PositionResponsibilitiesModel;
 * showProfstandardGeneralWorkFunctionsDialog uses this type too, but without showErrorFields.
 */
fun NavigationManager.showVacancyPositionResponsibilitiesDialog(
    model: PositionResponsibilitiesModel,
    showErrorFields: Boolean,
    onUpdatedModel: (model: PositionResponsibilitiesModel) -> Unit
) {
    VacancyPositionResponsibilitiesDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * Same contract, typed to PositionRequirementsModel.
 */
fun NavigationManager.showVacancyPositionRequirementsDialog(
    model: PositionRequirementsModel,
    showErrorFields: Boolean,
    onUpdatedModel: (model: PositionRequirementsModel) -> Unit
) {
    VacancyPositionRequirementsDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * Same contract, typed to VacancyDetailsModel.
 */
fun NavigationManager.showVacancyDetailsDialog(
    model: VacancyDetailsModel,
    showErrorFields: Boolean,
    onUpdatedModel: (model: VacancyDetailsModel) -> Unit
) {
    VacancyDetailsDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * Same contract, typed to SocialPackageModel.
 */
fun NavigationManager.showVacancySocialPackageDialog(
    model: SocialPackageModel,
    showErrorFields: Boolean,
    onUpdatedModel: (model: SocialPackageModel) -> Unit
) {
    VacancySocialPackageDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * Same contract, typed to ContactInformationModel; this is the last dialog in the group that takes
 * showErrorFields.
 */
fun NavigationManager.showVacancyContactInformationDialog(
    model: ContactInformationModel,
    showErrorFields: Boolean,
    onUpdatedModel: (model: ContactInformationModel) -> Unit
) {
    VacancyContactInformationDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * Instead of a show helper, this function wires the result by hand: onSelectedItems is registered
 * under the dialog's NAVIGATION_RESULT_KEY, and only selectedItems goes into the screen route.
 */
fun NavigationManager.showVacancyManagersMultiSelectDialog(
    selectedItems: List<ManagerModel>,
    onSelectedItems: (items: List<ManagerModel>) -> Unit,

    ) {
    // The listener is set before navigateTo, so it is already in place when the dialog can first
    // deliver a result; in the reverse order, a result sent before registration would find no
    // listener.
    setResultListener(VacancyManagersMultiSelectDialogFragment.NAVIGATION_RESULT_KEY, onSelectedItems)
    navigateTo {
        // The route gets only the preselected managers; the callback stays with the navigation
        // manager, not inside the screen definition.
        DialogScreens.vacancyManagersMultiSelect(
            selectedItems = selectedItems
        )
    }
}

/**
 * Unlike the other section dialogs, model is nullable here, so the dialog can open with no
 * existing documents, but onUpdatedModel always takes a non-null OtherDocumentsModel. isMinor is
 * forwarded as given.
 */
fun NavigationManager.showVacancyOtherDocumentsDialog(
    isMinor: Boolean,
    model: OtherDocumentsModel?,
    showErrorFields: Boolean,
    onUpdatedModel: (model: OtherDocumentsModel) -> Unit
) {
    VacancyOtherDocumentsDialogFragment.show(
        navigationManager = this,
        isMinor = isMinor,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * The current script may be null, and the callback gets null when the choice is cleared.
 */
fun NavigationManager.showVacancyVideoInterviewListDialog(
    model: CompanyScriptModel?,
    onUpdatedModel: (model: CompanyScriptModel?) -> Unit
) {
    VacancyVideoInterviewListDialogFragment.show(
        navigationManager = this,
        model = model,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * model defaults to null, so a caller can open this with only a trailing lambda, for example
 * showVacancyCreateVideoInterviewDialog { script -> ... }.
 */
fun NavigationManager.showVacancyCreateVideoInterviewDialog(
    model: CompanyScriptModel? = null,
    onUpdatedModel: (model: CompanyScriptModel) -> Unit
) {
    VacancyCreateVideoInterviewDialogFragment.show(
        navigationManager = this,
        model = model,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * This dialog has no showErrorFields; only the model and the callback are forwarded, and the
 * result type matches the model type.
 */
fun NavigationManager.showProfstandardGeneralWorkFunctionsDialog(
    model: PositionResponsibilitiesModel,
    onUpdatedModel : (model : PositionResponsibilitiesModel) -> Unit
) {
    ProfstandardGeneralWorkFunctionsDialogFragment.show(
        navigationManager = this,
        model = model,
        onUpdatedModel = onUpdatedModel
    )
}
