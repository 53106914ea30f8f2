/*
 * Shows a bottom sheet where the user edits one auto-search filter model, passed in as the
 * fragment's argument. The user can rename it, toggle notifications, change its filters in a
 * nested dialog, delete it or save it. Delete and save each post the model under one shared
 * request key, each with its own result key, and then dismiss the sheet. Cancel only dismisses.
 * The companion's show registers the caller's result handling, and handleResult sends the bundle
 * to the delete or save callback depending on which key it holds.
 */
package com.melrazo.candidate.vacancies.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.candidate.vacancies.databinding.BottomSheetFavoriteSearchBinding
import com.melrazo.candidate.vacancies.presentation.dialog.VacanciesAutoSearchFilterDialogFragment
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument

class VacanciesAutoSearchBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetFavoriteSearchBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetFavoriteSearchBinding = BottomSheetFavoriteSearchBinding::inflate

    /**
     * getInstance sets this before the view exists, and a filter edit replaces it. Save and delete
     * read whatever value it holds at click time.
     */
    private var modelArgument by argument<VacancyAutoSearchFilterModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureContent()
        configureButtons()
    }

    private fun configureContent() = with(binding) {
        with(modelArgument) {
            // A saved search (non-empty id) can be deleted; filters are only editable for a new one
            bottomSheetFavoriteSearchDeleteButton.isVisible = id.isNotEmpty()
            bottomSheetFavoriteSearchNameTextInput.setText(name)
            bottomSheetFavoriteSearchNotificationSwitch.isChecked = subscribed
            bottomSheetFavoriteSearchFiltersButton.isVisible = id.isEmpty()
        }
    }

    private fun configureButtons() = with(binding) {
        bottomSheetFavoriteSearchDeleteButton.setOnRippleClickListener {
            onDeleteButtonClick()
        }
        bottomSheetFavoriteSearchFiltersButton.setOnRippleClickListener {
            onFiltersButtonClick()
        }
        bottomSheetFavoriteSearchSaveButton.setOnRippleClickListener {
            onSaveButtonClick()
        }
        bottomSheetFavoriteSearchCancelButton.setOnRippleClickListener {
            onCancelButtonClick()
        }
    }

    private fun onDeleteButtonClick() {
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(RESULT_DELETE_BUTTON_CLICK_KEY to modelArgument),
        )
        dismiss()
    }

    /**
     * The dialog's callback only writes the chosen filter back into modelArgument. Nothing is
     * posted to the host until Save is pressed.
     */
    private fun onFiltersButtonClick() = VacanciesAutoSearchFilterDialogFragment.show(
        fragment = this,
        filter = modelArgument.filter,
    ) { onVacanciesAutoSearchFilterSaveClick(it) }

    private fun onSaveButtonClick() {
        // id and filter come from modelArgument, so a filter chosen earlier in the filter dialog
        // is included. Name and subscription are read from the views at click time, and a null
        // text becomes an empty name.
        val model = modelArgument.copy(
            name = binding.bottomSheetFavoriteSearchNameTextInput.text?.toString().orEmpty(),
            subscribed = binding.bottomSheetFavoriteSearchNotificationSwitch.isChecked,
        )
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(RESULT_SAVE_BUTTON_CLICK_KEY to model),
        )
        dismiss()
    }

    private fun onCancelButtonClick() {
        dismiss()
    }

    private fun onVacanciesAutoSearchFilterSaveClick(filter: VacancyFilterParams) {
        modelArgument = modelArgument.copy(filter = filter)
    }

    companion object {

        /**
         * Both results use this one key, so a single listener registered by show receives either
         * of them.
         */
        private val REQUEST_KEY = VacanciesAutoSearchBottomSheet::class.simpleName.toString()

        private const val RESULT_DELETE_BUTTON_CLICK_KEY = "result_delete_button_click"
        private const val RESULT_SAVE_BUTTON_CLICK_KEY = "result_save_button_click"

        /**
         * The argument is assigned before the sheet is shown, so configureContent can read it in
         * onViewCreated.
         */
        fun getInstance(model: VacancyAutoSearchFilterModel) = VacanciesAutoSearchBottomSheet()
            .also { it.modelArgument = model }

        fun show(
            fragment: Fragment,
            model: VacancyAutoSearchFilterModel,
            onDeleteButtonClick: (VacancyAutoSearchFilterModel) -> Unit = {},
            onSaveButtonClick: (VacancyAutoSearchFilterModel) -> Unit = {},
        ) {
            // Passes the host's child fragment manager, the host as lifecycle owner and the shared
            // request key, and routes every result through handleResult.
            getInstance(model).show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                requestKey = REQUEST_KEY,
                onResult = { handleResult(it, onDeleteButtonClick, onSaveButtonClick) },
            )
        }

        fun handleResult(
            result: Bundle,
            onDeleteButtonClick: (VacancyAutoSearchFilterModel) -> Unit,
            onSaveButtonClick: (VacancyAutoSearchFilterModel) -> Unit,
        ) {
            // This sheet only ever posts one of the two keys, so the order of checks decides
            // nothing in practice. A bundle with neither key triggers no callback. The non-null
            // cast throws if the parcelable under the matched key cannot be read as the model.
            when {
                result.containsKey(RESULT_DELETE_BUTTON_CLICK_KEY) -> (BundleCompat.getParcelable(
                    result,
                    RESULT_DELETE_BUTTON_CLICK_KEY,
                    VacancyAutoSearchFilterModel::class.java,
                ) as VacancyAutoSearchFilterModel)
                    .let(onDeleteButtonClick)

                result.containsKey(RESULT_SAVE_BUTTON_CLICK_KEY) -> (BundleCompat.getParcelable(
                    result,
                    RESULT_SAVE_BUTTON_CLICK_KEY,
                    VacancyAutoSearchFilterModel::class.java,
                ) as VacancyAutoSearchFilterModel)
                    .let(onSaveButtonClick)
            }
        }
    }
}
