/*
 * Shows a single-choice dialog listing every TransportCompensationType, pre-checking the one
 * passed to getInstance, and reports the checked type back through the Fragment Result API.
 * getInstance stores the initial choice in the fragment arguments, configureContent builds the
 * list from it, onCheckedItem publishes the type under REQUEST_KEY, and handleResult unpacks that
 * bundle on the listening side.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.TransportCompensationType
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.util.delegates.argumentNullable

class TransportCompensationDialogFragment : BaseSingleSelectDialogFragment<TransportCompensationDialogFragment.SelectItem>() {
    override val requiredInternet = false

    override val title get() = getString(R.string.fragment_vacancy_detail_additional_requirements_transport)

    /**
     * The item id comes from the enum ordinal, so a type at ordinal 2 gets id "2", and reordering
     * the enum entries changes every id.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: TransportCompensationType,
    ) : BaseSelectItem(
        id = type.ordinal.toString(),
        selected = selected,
    )

    private var selectedItemArgument by argumentNullable<TransportCompensationType>()

    override fun configureContent() {
        super.configureContent()
        // At most one item starts checked, and when the argument is null none is.
        submitItemList(
            TransportCompensationType.entries.map { type ->
                SelectItem(
                    selected = type == selectedItemArgument,
                    type = type,
                )
            }
        )
    }

    override fun onCheckedItem(item: SelectItem) {
        // Every check sends a result, and the enum goes into the bundle as a Serializable, which
        // is what handleResult reads back.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_ITEM_KEY to item.type))
    }

    override fun convertItemToString(item: SelectItem) = getString(item.type.stringResId)


    companion object {
        private const val RESULT_SELECTED_ITEM_KEY = "result_selected_item"

        fun getInstance(
            selectedItem: TransportCompensationType? = null,
        ): TransportCompensationDialogFragment {
            return TransportCompensationDialogFragment().apply {
                selectedItemArgument = selectedItem
            }
        }

        // The value is "TransportCompensationDialogFragment", and listeners must register under
        // this same key to receive the result.
        val REQUEST_KEY = TransportCompensationDialogFragment::class.simpleName.toString()

        fun handleResult(
            result: Bundle,
            onSelectedItem: (TransportCompensationType) -> Unit,
        ) {
            // A bundle without the key is ignored, so the callback does not run.
            if (result.containsKey(RESULT_SELECTED_ITEM_KEY)) {
                val selectedItem = BundleCompat.getSerializable(
                    result,
                    RESULT_SELECTED_ITEM_KEY,
                    TransportCompensationType::class.java
                )!!
                onSelectedItem(selectedItem)
            }
        }
    }
}
