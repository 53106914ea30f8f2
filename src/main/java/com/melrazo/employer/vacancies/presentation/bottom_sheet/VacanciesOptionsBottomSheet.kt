/*
 * Shows a bottom sheet of actions for one vacancy and reports the chosen action back through the
 * navigation manager's result channel. A caller uses show, which registers a result listener under
 * a key built from the class name and then navigates to the sheet, passing the vacancy in an
 * arguments bundle. When a button is tapped, the sheet dismisses itself and sends a bundle whose
 * only key names the action. handleResult then maps that key back to the matching callback.
 */
package com.melrazo.employer.vacancies.presentation.bottom_sheet

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.BottomSheetVacanciesOptionsBinding
import org.koin.android.ext.android.inject

class VacanciesOptionsBottomSheet : BaseBottomSheetDialogFragment<BottomSheetVacanciesOptionsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetVacanciesOptionsBinding = BottomSheetVacanciesOptionsBinding::inflate

    /**
     * Holds the vacancy whose visibility and sync state decide which buttons appear in
     * onViewCreated.
     */
    private var argument: Argument by argument()

    private val navigationManager: NavigationManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val model = argument.model
            with(buttonEdit) {
                // Edit is hidden for every vacancy, but its listener is still attached.
                visibility = GONE
                setOnSingleClickListener(::onClickEditButton)
            }
            with(buttonArchive) {
                // Archive is hidden the same way as edit, whatever the vacancy's state.
                visibility = GONE
                setOnSingleClickListener(::onClickArchiveButton)
            }
            with(buttonMakeVisible) {
                // Make visible appears only when the vacancy is HIDDEN. Make invisible appears
                // only for VISIBLE_TO_ALL, so any other visibility value shows neither. For
                // example, a VISIBLE_TO_ALL vacancy gets make invisible and not make visible.
                visibility = if (model.visibility != VisibilityType.HIDDEN) GONE else VISIBLE
                setOnSingleClickListener(::onClickMakeVisibleButton)
            }
            with(buttonMakeInvisible) {
                visibility = if (model.visibility == VisibilityType.VISIBLE_TO_ALL) VISIBLE else GONE
                setOnSingleClickListener(::onClickMakeInvisibleButton)
            }
            with(buttonSync) {
                // Sync is offered only while the vacancy is not yet synchronized.
                visibility = if (!model.isSynchronized) VISIBLE else GONE
                setOnSingleClickListener(::onSynchronizeButtonClick)
            }
            // Delete's visibility is never set here, so it keeps whatever the layout declares.
            with(buttonDelete) {
                setOnSingleClickListener(::onClickDeleteButton)
            }
        }
    }

    private fun onClickEditButton() {
        onButtonClick(RESULT_EDIT_CLICK_KEY)
    }

    private fun onClickArchiveButton() {
        onButtonClick(RESULT_ARCHIVE_CLICK_KEY)
    }

    private fun onClickMakeVisibleButton() {
        onButtonClick(RESULT_MAKE_VISIBLE_CLICK_KEY)
    }

    private fun onClickMakeInvisibleButton() {
        onButtonClick(RESULT_MAKE_INVISIBLE_CLICK_KEY)
    }

    private fun onSynchronizeButtonClick() {
        onButtonClick(RESULT_SYNC_CLICK_KEY)
    }

    private fun onClickDeleteButton() {
        onButtonClick(RESULT_DELETE_CLICK_KEY)
    }

    /**
     * Every button goes through here: the sheet closes, then a bundle is sent under the shared
     * result key. Its single entry has the action key and a null value, because handleResult
     * checks only for the key's presence.
     */
    private fun onButtonClick(key: String) {
        dismiss()
        navigationManager.sendResultBundle(NAVIGATION_RESULT_KEY, key to null)
    }

    /**
     * Wraps the vacancy so it can travel in a fragment arguments bundle; only the model is written
     * and read.
     */
    private data class Argument(
        val model: VacancyModel
    ) : Parcelable {

        /**
         * Reads the model back with this class's loader. The not-null assertion throws if the
         * parcel held a null model.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Argument::class.java.classLoader)!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(model, flags)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel): Argument = Argument(parcel)
                override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
            }

        }

    }

    companion object {

        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_EDIT_CLICK_KEY = "result_edit_click"
        private const val RESULT_ARCHIVE_CLICK_KEY = "result_archive_click"
        private const val RESULT_MAKE_VISIBLE_CLICK_KEY = "result_make_visible_click"
        private const val RESULT_MAKE_INVISIBLE_CLICK_KEY = "result_make_invisible_click"
        private const val RESULT_SYNC_CLICK_KEY = "result_sync_click"
        private const val RESULT_DELETE_CLICK_KEY = "result_delete_click"
        /**
         * The sheet and show must agree on this key. It is the class's simple name; toString would
         * turn a null name into the text "null".
         */
        private val NAVIGATION_RESULT_KEY = VacanciesOptionsBottomSheet::class.simpleName.toString()

        /**
         * Builds the fragment directly with its argument set, unlike show, which passes the
         * vacancy as a bundle to navigation.
         */
        fun getInstance(model: VacancyModel): VacanciesOptionsBottomSheet = VacanciesOptionsBottomSheet().apply {
            argument = Argument(model)
        }

        fun getArgumentsBundle(model: VacancyModel) = bundleOf(ARGUMENT_KEY to Argument(model))

        fun show(
            navigationManager: NavigationManager,
            model: VacancyModel,
            onEditButtonClick: () -> Unit,
            onArchiveButtonClick: () -> Unit,
            onMakeVisibleButtonClick: () -> Unit,
            onMakeInvisibleButtonClick: () -> Unit,
            onSynchronizeButtonClick: () -> Unit,
            onDeleteButtonClick: () -> Unit
        ) {
            // The listener is registered before navigating, and its callbacks run only after the
            // sheet sends a result under this key.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY) { result ->
                handleResult(
                    result,
                    onEditButtonClick,
                    onArchiveButtonClick,
                    onMakeVisibleButtonClick,
                    onMakeInvisibleButtonClick,
                    onSynchronizeButtonClick,
                    onDeleteButtonClick
                )
            }
            navigationManager.navigateTo { FragmentScreen(R.id.actionShowVacanciesOptionsBottomSheet, getArgumentsBundle(model)) }
        }

        fun handleResult(
            result: Bundle,
            onEditButtonClick: () -> Unit,
            onArchiveButtonClick: () -> Unit,
            onMakeVisibleButtonClick: () -> Unit,
            onMakeInvisibleButtonClick: () -> Unit,
            onSynchronizeButtonClick: () -> Unit,
            onDeleteButtonClick: () -> Unit,
        ) {
            // Checks run in this order and only the first matching key fires its callback. A
            // bundle with none of these keys calls nothing.
            when {
                result.containsKey(RESULT_EDIT_CLICK_KEY) -> onEditButtonClick()

                result.containsKey(RESULT_ARCHIVE_CLICK_KEY) -> onArchiveButtonClick()

                result.containsKey(RESULT_MAKE_VISIBLE_CLICK_KEY) -> onMakeVisibleButtonClick()

                result.containsKey(RESULT_MAKE_INVISIBLE_CLICK_KEY) -> onMakeInvisibleButtonClick()

                result.containsKey(RESULT_SYNC_CLICK_KEY) -> onSynchronizeButtonClick()

                result.containsKey(RESULT_DELETE_CLICK_KEY) -> onDeleteButtonClick()
            }
        }

    }

}
