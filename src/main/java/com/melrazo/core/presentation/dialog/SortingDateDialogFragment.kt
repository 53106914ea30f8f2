/*
 * A single-choice dialog that lists every ShowDateType value and marks the one passed in as
 * selected. Checking an item publishes that value as a fragment result under a key made from the
 * class name. The companion's show opens the dialog on the host's child fragment manager and
 * routes the result through handleResult, which unpacks the enum and passes it to the caller's
 * callback. Create instances through getInstance so the argument is stored before configureContent
 * reads it.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ShowDateType
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument

class SortingDateDialogFragment : BaseSingleSelectDialogFragment<SortingDateDialogFragment.SelectItem>() {

    override val title: String
        get() = getString(R.string.fragment_vacancy_filter_settings_show)

    override val requiredInternet: Boolean = false

    private var modelArgument: ShowDateType by argument()

    override fun configureContent() {
        super.configureContent()
        // Builds one item per enum entry in declaration order. Only the entry equal to the stored
        // argument starts checked.
        val items = ShowDateType.entries.map { SelectItem(it == modelArgument, it) }
        submitItemList(items)
    }

    override fun onCheckedItem(item: SelectItem) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_MODEL_KEY to item.type))
    }

    override fun convertItemToString(item: SelectItem): String {
        return getString(item.type.stringResId)
    }

    /**
     * The base id is the ordinal as text, so the third entry gets the id "2".
     */
    data class SelectItem(
        override var selected: Boolean,
        var type: ShowDateType
    ) : BaseSelectItem(type.ordinal.toString(), selected)

    companion object {

        private const val RESULT_SELECTED_MODEL_KEY = "result_selected_model"

        /**
         * The sending side and the listening side in show both use this key, so results from each
         * dialog class stay separate.
         */
        private val REQUEST_KEY = SortingDateDialogFragment::class.simpleName.toString()

        fun getInstance(selectedModel: ShowDateType): SortingDateDialogFragment {
            return SortingDateDialogFragment().apply {
                modelArgument = selectedModel
            }
        }

        fun handleResult(result: Bundle, onSelectedModel: (ShowDateType) -> Unit) {
            // A bundle without the key is ignored, and the callback is not invoked.
            if (result.containsKey(RESULT_SELECTED_MODEL_KEY)) {
                val data = BundleCompat.getSerializable(
                    result,
                    RESULT_SELECTED_MODEL_KEY,
                    ShowDateType::class.java
                ) as ShowDateType
                onSelectedModel(data)
            }
        }

        fun show(fragment: Fragment, selectedModel: ShowDateType, onSelectedModel: (ShowDateType) -> Unit) {
            getInstance(selectedModel).show(fragment.childFragmentManager, fragment, REQUEST_KEY, { result ->
                handleResult(result, onSelectedModel)
            })
        }
    }
}
