/*
 * Shows a single-select list of education levels and reports the checked one through the fragment
 * result API under REQUEST_KEY. getInstance stores an optional preselected level as an argument,
 * and configureContent turns every EducationType entry into a SelectItem, checking the one that
 * matches. onCheckedItem posts each check that the base class reports, and handleResult reads it
 * back for the caller's callback.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.EducationType
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.util.delegates.argumentNullable

class EducationDialogFragment :
    BaseSingleSelectDialogFragment<EducationDialogFragment.SelectItem>() {

    companion object {
        private const val RESULT_SELECTED_ITEM_KEY = "result_selected_item"
        /**
         * It is public, unlike the result key, so callers can register for this dialog's result
         * themselves.
         */
        val REQUEST_KEY = EducationDialogFragment::class.simpleName.toString()

        fun getInstance(
            selectedItem: EducationType? = null,
        ): EducationDialogFragment {
            return EducationDialogFragment().apply {
                selectedItemArgument = selectedItem
            }
        }

        fun handleResult(
            result: Bundle,
            onSelectedItem: (EducationType) -> Unit,
        ) {
            // Nothing is passed to the callback when the bundle lacks the selected-item entry.
            if (result.containsKey(RESULT_SELECTED_ITEM_KEY)) {
                onSelectedItem(
                    BundleCompat.getSerializable(
                        result,
                        RESULT_SELECTED_ITEM_KEY,
                        EducationType::class.java,
                    ) as EducationType,
                )
            }
        }
    }

    override val requiredInternet: Boolean = false

    private var selectedItemArgument by argumentNullable<EducationType>()

    /**
     * Ids come from the ordinal as text, so the first declared level has id "0".
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: EducationType,
    ) : BaseSelectItem(id = "${type.ordinal}", selected)

    override val title: String
        get() = getString(R.string.fragment_vacancy_education)

    override fun configureContent() {
        super.configureContent()

        // With a null preselection no entry matches, so the list opens with nothing checked.
        submitItemList(
            items = EducationType.entries.map { type ->
                SelectItem(
                    selected = type == selectedItemArgument,
                    type = type,
                )
            },
        )
    }

    override fun onCheckedItem(item: SelectItem) {
        // Posts the enum constant itself, which bundleOf stores as a Serializable value, matching
        // the getSerializable read in handleResult.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_SELECTED_ITEM_KEY to item.type),
        )
    }

    override fun convertItemToString(item: SelectItem): String {
        return getString(item.type.stringResId)
    }
}
