/*
 * Extension functions that let a Fragment build a root LinearLayoutCompat, lazily create a spinner
 * adapter, and open the app's bottom sheets and picker dialogs. Most picker helpers pass this
 * fragment, the current selection and the result callbacks straight to the dialog's companion
 * show. The education and interview-calendar helpers instead build the dialog with getInstance and
 * show it on childFragmentManager under the dialog's REQUEST_KEY. The returned Bundle goes through
 * the dialog's handleResult before it reaches the caller's callback. Every helper needs the
 * fragment to be attached when called, because the dialogs are shown through it.
 */
package com.melrazo.core.extension

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.EducationType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.domain.models.DriveLicenseUiModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter
import com.melrazo.core.presentation.bottom_sheet.ChangeImageBottomSheet
import com.melrazo.core.presentation.bottom_sheet.DeleteResumeOrVacancyBottomSheet
import com.melrazo.core.presentation.dialog.AcademicDegreeDialogFragment
import com.melrazo.core.presentation.dialog.BusyTypeSingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.DriveLicenseDialogFragment
import com.melrazo.core.presentation.dialog.EducationDialogFragment
import com.melrazo.core.presentation.dialog.LanguageDialogFragment
import com.melrazo.core.presentation.dialog.ProfSpheresSingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.RegionSingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.ScheduleTypeMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.ScheduleTypeSingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.ShiftTypeMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.StreetDialogFragment
import com.melrazo.core.presentation.dialog.interviews.InterviewsCalendarDialogFragment
import com.melrazo.core.presentation.dialog.nationality.NationalityMultiSelectDialogFragment
import com.melrazo.core.presentation.extension.show
import java.util.Date

/**
 * Builds a full-size layout that takes focus itself, then lets the caller configure it. The
 * default context comes from requireContext(), so calling this before the fragment is attached
 * throws.
 */
inline fun Fragment.createLinearLayout(
        context: Context = requireContext(),
        defOrientation: Int = LinearLayoutCompat.VERTICAL,
        transform: LinearLayoutCompat.() -> Unit
): LinearLayoutCompat = LinearLayoutCompat(context).apply {
    orientation = defOrientation

    // MATCH_PARENT in both directions makes the layout fill its parent when used as the fragment's
    // root view.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    // With FOCUS_BEFORE_DESCENDANTS and focusable-in-touch-mode, the layout can hold focus ahead
    // of its children, so a child such as an input field is not focused first when the screen
    // opens.
    descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
    isFocusableInTouchMode = true

    // transform runs last, so the caller can override the orientation, layout params or focus
    // settings set above.
    transform()
}

/**
 * Returns a lazy delegate, so the adapter is created on first access and requireContext() runs
 * only then. A property declared with it must not be read before the fragment is attached.
 * LazyThreadSafetyMode.NONE skips locking, so the delegate must only be read from one thread, such
 * as the main thread.
 */
internal inline fun <T : Any> Fragment.baseSpinnerAdapter(
        noinline itemToStringAction: ((T?) -> String?) = { item -> item?.toString() }
) = lazy(LazyThreadSafetyMode.NONE) {
    BaseSpinnerAdapter(
            context = requireContext(),
            itemToStringAction = itemToStringAction
    )
}

/**
 * Passes both actions on unchanged. This helper does not decide which action runs.
 */
fun Fragment.showChangeImageBottomSheet(
        onUpdateImageButtonClick: () -> Unit,
        onDeleteImageButtonClick: () -> Unit
) {
    ChangeImageBottomSheet.show(
            fragment = this,
            onUpdateImageButtonClick = onUpdateImageButtonClick,
            onDeleteImageButtonClick = onDeleteImageButtonClick
    )
}

fun Fragment.showNationalityMultiSelectDialogFragment(
        selectedItems: List<NationalityModel>,
        onSelectedItems: (List<NationalityModel>) -> Unit
) {
    NationalityMultiSelectDialogFragment.show(
            fragment = this,
            models = selectedItems,
            onSelectedItems = onSelectedItems
    )
}

fun Fragment.showDeleteCvOrVacancyBottomSheet(
        title: String,
        text: String,
        onDeleteClick: () -> Unit
) {
    DeleteResumeOrVacancyBottomSheet.show(
            fragment = this,
            title = title,
            text = text,
            onDeleteClick = onDeleteClick
    )
}

/**
 * The dialog receives the current model and returns the edited model through onUpdatedModel.
 */
fun Fragment.showDriveLicenseDialogFragment(
        model: DriveLicenseUiModel,
        onUpdatedModel: (DriveLicenseUiModel) -> Unit
) {
    DriveLicenseDialogFragment.show(
            fragment = this,
            model = model,
            onUpdatedModel = onUpdatedModel
    )
}

/**
 * model may be null when no sphere is chosen yet. The callback always gets a non-null model.
 */
fun Fragment.showProfessionalSphereDialogFragment(
        model: ProfessionalSphereModel?,
        onUpdatedModel: (ProfessionalSphereModel) -> Unit
) {
    ProfSpheresSingleSelectDialogFragment.show(
            fragment = this,
            model = model,
            onUpdatedModel = onUpdatedModel
    )
}

/**
 * initialDate defaults to a new Date() at call time, that is, the current moment. A null minDate
 * or maxDate is passed on unchanged.
 */
fun Fragment.showInterviewsCalendarDialogFragment(
        initialDate: Date = Date(),
        minDate: Date? = null,
        maxDate: Date? = null,
        onDateSelected: (Date) -> Unit
) {
    // The dialog is built with its arguments before it is shown, unlike most helpers here, which
    // pass their arguments to a companion show.
    val dialogFragment = InterviewsCalendarDialogFragment.getInstance(
            initialDate = initialDate,
            minDate = minDate,
            maxDate = maxDate
    )

    // The result comes back as a Bundle under REQUEST_KEY. handleResult reads the date from it and
    // calls onDateSelected with that date.
    dialogFragment.show(
            childFragmentManager,
            this,
            InterviewsCalendarDialogFragment.REQUEST_KEY,
            onResult = { result: Bundle ->
                InterviewsCalendarDialogFragment.handleResult(result, onDateSelected)
            }
    )
}

/**
 * A nullable region means nothing is selected yet. It is passed on as model.
 */
fun Fragment.showRegionSingleSelectDialogFragment(
        region: RegionModel?,
        onUpdatedModel: (RegionModel) -> Unit
) {
    RegionSingleSelectDialogFragment.show(
            fragment = this,
            model = region,
            onUpdatedModel = onUpdatedModel
    )
}

fun Fragment.showScheduleTypeSingleSelectDialogFragment(
        selectedItem: ScheduleType?,
        onSelectedItem: (ScheduleType) -> Unit
) {
    ScheduleTypeSingleSelectDialogFragment.show(
            fragment = this,
            selectedItem = selectedItem,
            onSelectedItem = onSelectedItem
    )
}

/**
 * Both multi-select helpers pass the whole current selection and get the full new list back, not
 * only the changes.
 */
fun Fragment.showScheduleTypeMultiSelectDialogFragment(
        selectedItems: List<ScheduleType>,
        onSelectedItems: (List<ScheduleType>) -> Unit
) {
    ScheduleTypeMultiSelectDialogFragment.show(
            fragment = this,
            selectedItems = selectedItems,
            onSelectedItems = onSelectedItems
    )
}

fun Fragment.showShiftTypeMultiSelectDialogFragment(
        selectedItems: List<ShiftType>,
        onSelectedItems: (List<ShiftType>) -> Unit
) {
    ShiftTypeMultiSelectDialogFragment.show(
            fragment = this,
            selectedItems = selectedItems,
            onSelectedItems = onSelectedItems
    )
}

/**
 * regionCode sets the region whose streets the dialog offers. The street is passed in and returned
 * as a RegionModel.
 */
fun Fragment.showStreetDialogFragment(
        regionCode: String,
        selectedItem: RegionModel?,
        onSelectedItem: (RegionModel) -> Unit
) {
    StreetDialogFragment.show(
            fragment = this,
            regionCode = regionCode,
            selectedItem = selectedItem,
            onSelectedItem = onSelectedItem
    )
}

fun Fragment.showBusyTypeSingleSelectDialogFragment(
        selectedItem: BusyType?,
        onSelectedItem: (BusyType) -> Unit
) {
    BusyTypeSingleSelectDialogFragment.show(
            fragment = this,
            selectedItem = selectedItem,
            onSelectedItem = onSelectedItem
    )
}

fun Fragment.showEducationDialogFragment(
        selectedItem: EducationType?,
        onSelectedItem: (EducationType) -> Unit
) {
    // The selection is stored in the dialog's arguments through getInstance. A null value is
    // allowed.
    val dialogFragment = EducationDialogFragment.getInstance(selectedItem = selectedItem)

    // Uses the same REQUEST_KEY result path as the calendar helper, with handleResult turning the
    // Bundle into an EducationType for onSelectedItem.
    dialogFragment.show(
            childFragmentManager,
            this,
            EducationDialogFragment.REQUEST_KEY,
            onResult = { result: Bundle ->
                EducationDialogFragment.handleResult(result, onSelectedItem)
            }
    )
}

fun Fragment.showAcademicDegreeDialogFragment(
        selectedItem: AcademicDegreeType?,
        onSelectedItem: (AcademicDegreeType) -> Unit
) {
    AcademicDegreeDialogFragment.show(
            fragment = this,
            selectedItem = selectedItem,
            onSelectedItem = { it?.let(onSelectedItem) }
    )
}

/**
 * The dialog receives codes to leave out, for example languages already on the list. Editing and
 * removing report through separate callbacks, so the caller can update or drop the entry.
 */
fun Fragment.showLanguageDialogFragment(
        model: LanguageLevelModel,
        exclusionLanguageCodes: List<String>,
        onUpdatedModel: (LanguageLevelModel) -> Unit,
        onRemovedModel: (LanguageLevelModel) -> Unit
) {
    LanguageDialogFragment.show(
            fragment = this,
            model = model,
            exclusionLanguageCodes = exclusionLanguageCodes,
            onUpdatedModel = onUpdatedModel,
            onRemovedModel = onRemovedModel
    )
}
