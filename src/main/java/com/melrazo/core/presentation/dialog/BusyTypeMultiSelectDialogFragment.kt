/*
 * Lets the user pick several BusyType values and reports them through the Fragment Result API
 * instead of NavigationManager. show builds an instance with the preselected list and displays it
 * in the caller's child fragment manager under REQUEST_KEY. It routes each returned Bundle through
 * handleResult, which reads the list back and passes it to the callback. onSelectedItems publishes
 * a fresh result on every selection change, so there is no separate confirm step.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import java.util.ArrayList

class BusyTypeMultiSelectDialogFragment : BaseMultiSelectDialogFragment<BaseSelectItem>() {

    /**
     * The id is the enum ordinal as text, for example "2" for the third BusyType entry. Reordering
     * the enum therefore changes the ids.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: BusyType
    ) : BaseSelectItem(
        id = type.ordinal.toString(),
        selected = selected
    )

    companion object {

        fun getInstance(
            selectedItems: List<BusyType> = emptyList(),
        ): BusyTypeMultiSelectDialogFragment = BusyTypeMultiSelectDialogFragment().also { fragment ->
            fragment.selectedItemsArgument = selectedItems
        }

        fun show(
            fragment: Fragment,
            selectedItems: List<BusyType> = emptyList(),
            onSelectedItems: (result: List<BusyType>) -> Unit = {},
        ) {
            getInstance(
                selectedItems = selectedItems
            ).show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                requestKey = REQUEST_KEY,
                onResult = { result ->
                    handleResult(
                        result = result,
                        onSelectedItems = onSelectedItems
                    )
                }
            )
        }

        //Result handling
        fun handleResult(
            result: Bundle,
            onSelectedItems: (result: List<BusyType>) -> Unit
        ) {
            // A Bundle without the key is ignored and the callback is not called. The list was
            // stored by Kotlin's map, which builds an ArrayList, so it is read back as a
            // Serializable ArrayList and cast unchecked to List<BusyType>.
            if (result.containsKey(RESULT_SELECTED_ITEMS_KEY)) {
                (BundleCompat.getSerializable(result, RESULT_SELECTED_ITEMS_KEY, ArrayList::class.java) as List<BusyType>).let { data ->
                    onSelectedItems(data)
                }
            }
        }

        // Private
        private const val RESULT_SELECTED_ITEMS_KEY = "result_selected_items"

        private val REQUEST_KEY = BusyTypeMultiSelectDialogFragment::class.simpleName.toString()
    }

    // Arguments
    private var selectedItemsArgument: List<BusyType> by argument()

    // Internet
    override val requiredInternet: Boolean = false

    // Title
    override val title: String get() = getString(R.string.busy_type)

    // On select item
    override fun convertItemToString(item: BaseSelectItem): String {
        return convertItemToString(item as SelectItem)
    }

    override fun onSelectedItems(items: List<BaseSelectItem>) {
        // Every change overwrites the result for REQUEST_KEY. Every item must be a SelectItem, or
        // the cast throws.
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(RESULT_SELECTED_ITEMS_KEY to items.map { item -> (item as SelectItem).type })
        )
    }

    /**
     * The label is the enum's string resource, resolved with this fragment's resources.
     */
    fun convertItemToString(
        item: SelectItem
    ): String = getString(item.type.stringResId)

    override fun configureContent() {
        super.configureContent()
        // The index is unused. A row is ticked when its enum value equals one of the preselected
        // values, so duplicates in the argument have no effect.
        submitItemList(
            items = BusyType.entries.mapIndexed { _, item ->
                SelectItem(
                    selected = selectedItemsArgument.any { it == item },
                    type = item
                )
            }
        )
    }
}
