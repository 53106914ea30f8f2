/*
 * Lists every ScheduleType as a checkable item, pre-checks those passed in, and hands the
 * confirmed choice back as a list. The companion's show builds the dialog with getInstance, which
 * stores the preselection. It then listens under REQUEST_KEY on the caller's child fragment
 * manager. When the base dialog reports the chosen items, onSelectedItems posts their types under
 * that key and handleResult unpacks them for the callback.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument

class ScheduleTypeMultiSelectDialogFragment :
    BaseMultiSelectDialogFragment<ScheduleTypeMultiSelectDialogFragment.SelectItem>() {

    /**
     * Only tested for membership, so duplicates change nothing and an empty list leaves every item
     * unchecked.
     */
    private var selectedItemsArgument: List<ScheduleType> by argument()

    override val requiredInternet: Boolean = false

    override val title: String
        get() = getString(R.string.schedule_type)

    /**
     * An empty choice still posts a result holding an empty list, so the callback runs with no
     * types.
     */
    override fun onSelectedItems(items: List<SelectItem>) {
        val selectedItems = items.map { item ->
            item.type
        }
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                RESULT_SELECTED_ITEMS_KEY to selectedItems,
            ),
        )
    }

    override fun convertItemToString(item: SelectItem): String = getString(item.type.stringResId)

    override fun configureContent() {
        super.configureContent()
        submitItemList(
            ScheduleType.entries.map {
                SelectItem(
                    selected = selectedItemsArgument.contains(it),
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

    companion object {

        private val REQUEST_KEY = ScheduleTypeMultiSelectDialogFragment::class.simpleName.toString()
        private const val RESULT_SELECTED_ITEMS_KEY = "result_selected_items"

        fun getInstance(selectedItems: List<ScheduleType> = emptyList()) =
            ScheduleTypeMultiSelectDialogFragment().apply {
                selectedItemsArgument = selectedItems
            }

        fun handleResult(
            result: Bundle,
            onSelectedItems: (List<ScheduleType>) -> Unit,
        ) {
            // Without the key the callback is skipped; the cast expects the list stored by
            // onSelectedItems to come back as an ArrayList of ScheduleType.
            if (result.containsKey(RESULT_SELECTED_ITEMS_KEY)) {
                val selectedItems =
                    BundleCompat.getSerializable(
                        result,
                        RESULT_SELECTED_ITEMS_KEY,
                        ArrayList::class.java,
                    ) as ArrayList<ScheduleType>
                onSelectedItems(selectedItems)
            }
        }

        fun show(
            fragment: Fragment,
            selectedItems: List<ScheduleType> = emptyList(),
            onSelectedItems: (List<ScheduleType>) -> Unit = {},
        ) {
            getInstance(selectedItems).show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                requestKey = REQUEST_KEY,
                onResult = { handleResult(it, onSelectedItems) },
            )
        }
    }
}
