/*
 * Extension functions that let code holding a NavigationManager open the CV screens' bottom sheets
 * and dialogs through that one receiver. Each function passes the receiver itself as the fm
 * argument of the target class's show function, with every other argument unchanged. None of them
 * keeps state or alters data, and results reach the caller only through the lambdas it supplies.
 * Two kinds appear: action sheets that take plain click callbacks, and edit dialogs that take a
 * model and hand a model back through onUpdatedModel and, for list entries, onRemovedModel.
 */
package com.melrazo.candidate.cvs.extension

import androidx.annotation.StringRes
import com.melrazo.candidate.cvs.domain.models.PersonalDataModel
import com.melrazo.candidate.cvs.presentation.bottom_sheet.CreateResumeBottomSheet
import com.melrazo.candidate.cvs.presentation.bottom_sheet.CvsOptionsBottomSheet
import com.melrazo.candidate.cvs.presentation.bottom_sheet.DiplomaInspectionStatusBottomSheet
import com.melrazo.candidate.cvs.presentation.bottom_sheet.ResumeCreateOrImportFromProfileBottomSheet
import com.melrazo.candidate.cvs.presentation.bottom_sheet.ResumeFeedbackBottomSheet
import com.melrazo.candidate.cvs.presentation.bottom_sheet.ResumeFeedbackNegativeBottomSheet
import com.melrazo.candidate.cvs.presentation.bottom_sheet.UpdatePublishDateErrorBottomSheet
import com.melrazo.candidate.cvs.presentation.dialog.BesidesEmployersDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.BusinessActivityDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeCertificateDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeCertificateHintDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeCourseDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeEducationDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeEmailContactDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumePersonalDataDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumePreferredJobDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeProfessionsDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeServiceAndPriceDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeShortJobInfoDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeTestResultsDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeTypeHintDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeVisibilityDialogFragment
import com.melrazo.candidate.cvs.presentation.dialog.ResumeWorkHistoryDialogFragment
import com.melrazo.core.data.network.enums.DiplomaInspectionType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.domain.models.BusinessActivityModel
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.ShortJobPartInfoModel
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.CertificateModel
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvPositionUiModel
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.bottom_sheet.CreateContactBottomSheet
import com.melrazo.core.presentation.bottom_sheet.MonthYearPickerBottomSheet
import java.util.Date

/**
 * Opens the options sheet for one CV. All six action lambdas are passed as named arguments, so
 * reordering the parameters here cannot make one button run another button's lambda.
 */
fun NavigationManager.showCvsOptionsBottomSheet(
    model: CvModel,
    onUpdatePublishDateButtonClick: () -> Unit,
    onChangeVisibilityButtonClick: () -> Unit,
    onShareButtonClick: () -> Unit,
    onDownloadToPdfButtonClick: () -> Unit,
    onSynchronizeButtonClick: () -> Unit,
    onDeleteButtonClick: () -> Unit,
) {
    // The NavigationManager receiver is what CvsOptionsBottomSheet.show takes as fm. Every
    // function below uses this same receiver-as-fm pattern.
    CvsOptionsBottomSheet.show(
        navigationManager = this,
        model = model,
        onUpdatePublishDateButtonClick = onUpdatePublishDateButtonClick,
        onChangeVisibilityButtonClick = onChangeVisibilityButtonClick,
        onShareButtonClick = onShareButtonClick,
        onDownloadToPdfButtonClick = onDownloadToPdfButtonClick,
        onSynchronizeButtonClick = onSynchronizeButtonClick,
        onDeleteButtonClick = onDeleteButtonClick
    )
}

fun NavigationManager.showResumeFeedbackBottomSheet(
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    ResumeFeedbackBottomSheet.show(
        navigationManager = this,
        onPositiveClick = onPositiveClick,
        onNegativeClick = onNegativeClick
    )
}

/**
 * The String handed to onSendButtonClick comes from ResumeFeedbackNegativeBottomSheet as is;
 * nothing here checks, trims or rejects an empty value.
 */
fun NavigationManager.showResumeFeedbackNegativeBottomSheet(
    onSendButtonClick: (String) -> Unit
) {
    ResumeFeedbackNegativeBottomSheet.show(
        navigationManager = this,
        onSendButtonClick = onSendButtonClick
    )
}

/**
 * Passes the CV whose publish-date update is being reported. The only way back to the caller is
 * onEditButtonClick.
 */
fun NavigationManager.showUpdatePublishDateErrorBottomSheet(
    model: CvModel,
    onEditButtonClick: () -> Unit
) {
    UpdatePublishDateErrorBottomSheet.show(
        navigationManager = this,
        model = model,
        onEditButtonClick = onEditButtonClick
    )
}

fun NavigationManager.showResumeCreateOrImportFromProfileBottomSheet(
    onCreateNewButtonClick: () -> Unit,
    onImportFromProfileButtonClick: () -> Unit
) {
    ResumeCreateOrImportFromProfileBottomSheet.show(
        navigationManager = this,
        onCreateNewButtonClick = onCreateNewButtonClick,
        onImportFromProfileButtonClick = onImportFromProfileButtonClick
    )
}

/**
 * All four callbacks default to null and are forwarded as null when omitted, so a caller passes
 * only the options it handles. What the sheet does with a null callback is decided by
 * CreateContactBottomSheet.
 */
fun NavigationManager.showCreateContactBottomSheet(
    onPhoneButtonClick: (() -> Unit)? = null,
    onEmailButtonClick: (() -> Unit)? = null,
    onSocialNetworksButtonClick: (() -> Unit)? = null,
    onMessengersButtonClick: (() -> Unit)? = null
) {
    CreateContactBottomSheet.show(
        navigationManager = this,
        onPhoneButtonClick = onPhoneButtonClick,
        onEmailButtonClick = onEmailButtonClick,
        onSocialNetworksButtonClick = onSocialNetworksButtonClick,
        onMessengersButtonClick = onMessengersButtonClick
    )
}

/**
 * Takes only the inspection type and no callback, so the caller gets nothing back from this sheet.
 */
fun NavigationManager.showDiplomaInspectionStatusBottomSheet(type: DiplomaInspectionType) {
    DiplomaInspectionStatusBottomSheet.show(
        navigationManager = this,
        type = type
    )
}

fun NavigationManager.showCreateResumeBottomSheet(
    onInvisibleButtonClick: () -> Unit,
    onVisibleButtonClick: () -> Unit
) {
    CreateResumeBottomSheet.show(
        navigationManager = this,
        onInvisibleButtonClick = onInvisibleButtonClick,
        onVisibleButtonClick = onVisibleButtonClick
    )
}

fun NavigationManager.showMonthYearPickerBottomSheet(
    @StringRes titleResId: Int,
    date: Date? = null,
    minDate: Date? = null,
    maxDate: Date? = null,
    onSelectedDate: (Date) -> Unit
) {
    MonthYearPickerBottomSheet.show(
        navigationManager = this,
        titleResId = titleResId,
        date = date,
        minDate = minDate,
        maxDate = maxDate,
        onSelectedDate = onSelectedDate
    )
}

/**
 * Takes no input and returns nothing to the caller.
 */
fun NavigationManager.showResumeTypeHintDialog() {
    ResumeTypeHintDialogFragment.show(this)
}

/**
 * The dialog receives the current CvModel and reports a CvModel through onUpdatedModel. Nothing
 * here stores that value, so the caller must apply it itself.
 */
fun NavigationManager.showResumeVisibilityDialog(
    model: CvModel,
    onUpdatedModel: (CvModel) -> Unit
) {
    ResumeVisibilityDialogFragment.show(
        navigationManager = this,
        model = model,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * Despite the function's name, it opens BesidesEmployersDialogFragment. The whole list goes in,
 * and onUpdatedModels receives a whole List rather than single entries.
 */
fun NavigationManager.showBlacklistCompaniesDialog(
    models: List<CompanyBlackListModel>,
    onUpdatedModels: (List<CompanyBlackListModel>) -> Unit
) {
    BesidesEmployersDialogFragment.show(
        navigationManager = this,
        models = models,
        onUpdatedModels = onUpdatedModels
    )
}

fun NavigationManager.showResumePersonalDataDialog(
    model: PersonalDataModel,
    onUpdatedModel: (PersonalDataModel) -> Unit
) {
    ResumePersonalDataDialogFragment.show(
        navigationManager = this,
        model = model,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * showErrorFields is forwarded as given, so the caller decides whether invalid fields are marked
 * when the dialog opens.
 */
fun NavigationManager.showResumePreferredJobDialog(
    model: CvPositionUiModel,
    showErrorFields: Boolean,
    onUpdatedModel: (CvPositionUiModel) -> Unit
) {
    ResumePreferredJobDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel
    )
}

fun NavigationManager.showResumeShortJobInfoDialog(
    model: ShortJobPartInfoModel,
    onUpdatedModel: (ShortJobPartInfoModel) -> Unit
) {
    ResumeShortJobInfoDialogFragment.show(
        navigationManager = this,
        model = model,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * Both callbacks receive a ServiceAndPriceModel. A caller keeping a list must work out from that
 * value which entry to replace or drop.
 */
fun NavigationManager.showResumeServiceAndPriceDialog(
    model: ServiceAndPriceModel,
    showErrorFields: Boolean,
    onUpdatedModel: (ServiceAndPriceModel) -> Unit,
    onRemovedModel: (ServiceAndPriceModel) -> Unit
) {
    ResumeServiceAndPriceDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel,
        onRemovedModel = onRemovedModel
    )
}

fun NavigationManager.showResumeEmailContactDialog(
    model: ContactModel,
    onUpdatedModel: (ContactModel) -> Unit
) {
    ResumeEmailContactDialogFragment.show(
        navigationManager = this,
        model = model,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * The model may be null, but onUpdatedModel is typed to receive a non-null ProfessionModel.
 */
fun NavigationManager.showResumeProfessionsDialog(
    model: ProfessionModel?,
    onUpdatedModel: (ProfessionModel?) -> Unit
) {
    ResumeProfessionsDialogFragment.show(
        navigationManager = this,
        model = model,
        onUpdatedModel = onUpdatedModel
    )
}

/**
 * As with the blacklist dialog, the test results go in and come back as a full List.
 */
fun NavigationManager.showResumeTestResultsDialog(
    models: List<ClientTestModel>,
    onUpdatedModels: (List<ClientTestModel>) -> Unit
) {
    ResumeTestResultsDialogFragment.show(
        navigationManager = this,
        models = models,
        onUpdatedModels = onUpdatedModels
    )
}

/**
 * employmentType is forwarded next to the model, so the same WorkHistoryModel can be shown
 * differently per employment type inside the dialog.
 */
fun NavigationManager.showResumeWorkHistoryDialog(
    employmentType: EmploymentType,
    model: WorkHistoryModel,
    showErrorFields: Boolean,
    onUpdatedModel: (WorkHistoryModel) -> Unit,
    onRemovedModel: (WorkHistoryModel) -> Unit
) {
    ResumeWorkHistoryDialogFragment.show(
        navigationManager = this,
        employmentType = employmentType,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel,
        onRemovedModel = onRemovedModel
    )
}

/**
 * isMinor is forwarded unchanged. Its effect on the form is decided by
 * ResumeEducationDialogFragment.
 */
fun NavigationManager.showResumeEducationDialog(
    isMinor: Boolean,
    model: EducationModel,
    showErrorFields: Boolean,
    onUpdatedModel: (EducationModel) -> Unit,
    onRemovedModel: (EducationModel) -> Unit
) {
    ResumeEducationDialogFragment.show(
        navigationManager = this,
        isMinor = isMinor,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel,
        onRemovedModel = onRemovedModel
    )
}

/**
 * Unlike the other edit dialogs, the model is nullable here, while both callbacks still receive a
 * non-null BusinessActivityModel.
 */
fun NavigationManager.showBusinessActivityDialog(
    model: BusinessActivityModel?,
    showErrorFields: Boolean,
    onUpdatedModel: (BusinessActivityModel) -> Unit,
    onRemovedModel: (BusinessActivityModel) -> Unit
) {
    BusinessActivityDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel,
        onRemovedModel = onRemovedModel
    )
}

/**
 * Follows the same update/remove contract as the certificate, education and work-history dialogs.
 */
fun NavigationManager.showResumeCourseDialog(
    model: CourseModel,
    showErrorFields: Boolean,
    onUpdatedModel: (CourseModel) -> Unit,
    onRemovedModel: (CourseModel) -> Unit
) {
    ResumeCourseDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel,
        onRemovedModel = onRemovedModel
    )
}

fun NavigationManager.showResumeCertificateDialog(
    model: CertificateModel,
    showErrorFields: Boolean,
    onUpdatedModel: (CertificateModel) -> Unit,
    onRemovedModel: (CertificateModel) -> Unit
) {
    ResumeCertificateDialogFragment.show(
        navigationManager = this,
        model = model,
        showErrorFields = showErrorFields,
        onUpdatedModel = onUpdatedModel,
        onRemovedModel = onRemovedModel
    )
}

/**
 * Takes no input and returns nothing to the caller.
 */
fun NavigationManager.showResumeCertificateHintDialog() {
    ResumeCertificateHintDialogFragment.show(this)
}
