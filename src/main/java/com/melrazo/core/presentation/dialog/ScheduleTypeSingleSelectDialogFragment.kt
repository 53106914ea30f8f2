/*
 * Lists every ScheduleType as a single-choice list, marks the one passed in, and hands the checked
 * type back to the caller. The companion's show builds the dialog with getInstance and listens
 * under REQUEST_KEY on the caller's child fragment manager. When the base dialog reports a checked
 * item, onCheckedItem posts its type under that key and handleResult reads it back for the
 * callback.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argumentNullable

class ScheduleTypeSingleSelectDialogFragment :
    BaseSingleSelectDialogFragment<ScheduleTypeSingleSelectDialogFragment.SelectItem>() {

    /**
     * Null, the getInstance default, leaves every item unmarked; otherwise exactly the equal entry
     * starts selected.
     */
    private var selectedItemArgument: ScheduleType? by argumentNullable()

    override val requiredInternet: Boolean = false

    override val title: String
        get() = getString(R.string.schedule_type)

    override fun configureContent() {
        super.configureContent()
        submitItemList(
            ScheduleType.entries.map {
                SelectItem(
                    selected = it == selectedItemArgument,
                    type = it,
                )
            },
        )
    }

    data class SelectItem(
        override var selected: Boolean = false,
        val type: ScheduleType,
    ) : BaseSelectItem(
            id = type.ordinal.toString(),
            selected = selected,
        )

    /**
     * Posts one enum value, not a list; Kotlin enums are Serializable, which lets handleResult
     * read it back with getSerializable.
     */
    override fun onCheckedItem(item: SelectItem) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                RESULT_SELECTED_ITEM_KEY to item.type,
            ),
        )
    }

    override fun convertItemToString(item: SelectItem): String = getString(item.type.stringResId)

    companion object {

        // Built from the simple class name, so this key differs from the multi-select dialog's and
        // the two dialogs' results do not mix.
        private val REQUEST_KEY = ScheduleTypeSingleSelectDialogFragment::class.simpleName.toString()
        private const val RESULT_SELECTED_ITEM_KEY = "result_selected_item"

        fun getInstance(selectedItem: ScheduleType? = null) =
            ScheduleTypeSingleSelectDialogFragment().apply {
                selectedItemArgument = selectedItem
            }

        fun handleResult(
            result: Bundle,
            onSelectedItem: (ScheduleType) -> Unit,
        ) {
            // A result without the key leaves the callback uncalled.
            if (result.containsKey(RESULT_SELECTED_ITEM_KEY)) {
                val selectedItem =
                    BundleCompat.getSerializable(
                        result,
                        RESULT_SELECTED_ITEM_KEY,
                        ScheduleType::class.java,
                    ) as ScheduleType
                onSelectedItem(selectedItem)
            }
        }

        fun show(
            fragment: Fragment,
            selectedItem: ScheduleType? = null,
            onSelectedItem: (ScheduleType) -> Unit,
        ) {
            getInstance(selectedItem).show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                requestKey = REQUEST_KEY,
                onResult = { handleResult(it, onSelectedItem) },
            )
        }
    }
}
