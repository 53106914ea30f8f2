/*
 * Shows a multi-select list of disadvantaged group types and returns the chosen ones to the caller
 * through the fragment result API. show passes the preselected types and an optional type to hide
 * into getInstance. configureContent turns each remaining enum entry into a SelectItem. When the
 * base class reports the chosen items, onSelectedItems posts their types under REQUEST_KEY, and
 * handleResult unpacks that bundle for the caller's callback.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.util.delegates.argumentNullable

class DisadvantagedGroupsDialogFragment :
    BaseMultiSelectDialogFragment<DisadvantagedGroupsDialogFragment.SelectItem>() {

    companion object {
        private const val RESULT_SELECTED_ITEMS_KEY = "result_selected_items"
        /**
         * Built from the class name, so every instance of this dialog posts and listens on the
         * same key.
         */
        private val REQUEST_KEY = DisadvantagedGroupsDialogFragment::class.simpleName.toString()

        fun getInstance(
            selectedItems: List<DisadvantagedGroupType> = emptyList(),
            excludeItem: DisadvantagedGroupType? = null,
        ): DisadvantagedGroupsDialogFragment {
            return DisadvantagedGroupsDialogFragment().apply {
                selectedItemsArgument = selectedItems
                excludeItemArgument = excludeItem
            }
        }

        fun show(
            fragment: Fragment,
            selectedItems: List<DisadvantagedGroupType> = emptyList(),
            excludeItem: DisadvantagedGroupType? = null,
            onSelectedItems: (List<DisadvantagedGroupType>) -> Unit = {},
        ) {
            // Opens the dialog on the caller's child fragment manager and routes the result bundle
            // for REQUEST_KEY to handleResult.
            getInstance(selectedItems, excludeItem).show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result -> handleResult(result, onSelectedItems) },
            )
        }

        fun handleResult(
            result: Bundle,
            onSelectedItems: (List<DisadvantagedGroupType>) -> Unit,
        ) {
            // The callback runs only when the bundle carries the selected-items entry, so any
            // other bundle is ignored.
            if (result.containsKey(RESULT_SELECTED_ITEMS_KEY)) {
                onSelectedItems(
                    BundleCompat.getParcelableArrayList(
                        result,
                        RESULT_SELECTED_ITEMS_KEY,
                        DisadvantagedGroupType::class.java,
                    )!!,
                )
            }
        }
    }

    override val requiredInternet: Boolean = false

    private var selectedItemsArgument by argument<List<DisadvantagedGroupType>>()

    private var excludeItemArgument by argumentNullable<DisadvantagedGroupType>()

    /**
     * The id is the enum ordinal as text, so the third declared type gets "2". Ids are unique per
     * type but follow declaration order.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: DisadvantagedGroupType,
    ) : BaseSelectItem(id = "${type.ordinal}", selected)

    override val title: String
        get() = getString(R.string.fragment_vacancy_filter_disadvantaged_groups)

    override fun onSelectedItems(items: List<SelectItem>) {
        // Only the enum types are sent, in the order the base class passes them, and an empty list
        // still posts a result.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                RESULT_SELECTED_ITEMS_KEY to items.map { it.type },
            ),
        )
    }

    override fun convertItemToString(item: SelectItem): String {
        return getString(item.type.stringResId)
    }

    override fun configureContent() {
        super.configureContent()

        // An entry is checked when it appears in the passed selection. A preselected type that is
        // also the excluded one has no row, so it drops out.
        submitItemList(
            items = getItems().map { type ->
                SelectItem(
                    selected = type in selectedItemsArgument,
                    type = type,
                )
            },
        )
    }

    // All group types except the one passed as excluded
    private fun getItems(): List<DisadvantagedGroupType> {
        // With no excluded type the null never equals an entry, so all entries are kept in
        // declaration order.
        return DisadvantagedGroupType.entries.filter { item ->
            item != excludeItemArgument
        }
    }
}
