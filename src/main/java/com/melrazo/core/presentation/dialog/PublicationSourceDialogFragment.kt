/*
 * Runs a multi-select dialog for choosing publication source types and returns the choice to the
 * caller as a fragment result. The caller's preselected types are stored through the argument
 * delegate, and configureContent turns them into one item per SourceType entry. When the base
 * dialog reports the selection, onSelectedItems puts the chosen types in a bundle under a request
 * key. The companion's show method listens for that key and passes the bundle to handleResult,
 * which unpacks the list for the callback.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.SourceType
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument

class PublicationSourceDialogFragment : BaseMultiSelectDialogFragment<BaseSelectItem>() {

    /**
     * The id is the enum ordinal as text, so reordering SourceType entries changes the ids; the
     * third entry gets "2".
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: SourceType
    ) : BaseSelectItem(
        id = type.ordinal.toString(),
        selected = selected
    )

    private var selectedItemsArgument by argument<List<SourceType>>()

    override val requiredInternet = false

    override val title get() = getString(R.string.fragment_vacancy_filter_publication_source)

    override fun convertItemToString(item: BaseSelectItem) = (item as SelectItem).convertItemToString()

    /**
     * Only the SourceType of each chosen item goes into the result, which keeps the bundle
     * independent of item state.
     */
    override fun onSelectedItems(items: List<BaseSelectItem>) =
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(
                RESULT_SELECTED_ITEMS_KEY to items.map { (it as SelectItem).type },
            ),
        )

    override fun configureContent() {
        super.configureContent()
        submitItemList(
            items = SourceType.entries.map {
                SelectItem(
                    type = it,
                    selected = selectedItemsArgument.contains(it),
                )
            },
        )
    }

    fun SelectItem.convertItemToString() = getString(type.stringResId)

    companion object {

        // The request key is the class's simple name, so the sender and the listener in show
        // always agree on it.
        private val REQUEST_KEY = PublicationSourceDialogFragment::class.simpleName.toString()
        private const val RESULT_SELECTED_ITEMS_KEY = "result_selected_items"

        fun getInstance(
            selectedItems: List<SourceType> = emptyList(),
        ) = PublicationSourceDialogFragment()
            .apply { this.selectedItemsArgument = selectedItems }

        fun show(
            fragment: Fragment,
            selectedItems: List<SourceType> = emptyList(),
            onSelectedItems: (List<SourceType>) -> Unit = {},
        ) = getInstance(selectedItems)
            .show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                requestKey = REQUEST_KEY,
                onResult = { handleResult(it, onSelectedItems) },
            )

        fun handleResult(result: Bundle, onSelectedItems: (List<SourceType>) -> Unit) {
            // If the key is absent, the callback is never invoked.
            if (result.containsKey(RESULT_SELECTED_ITEMS_KEY)) {
                // The list is read back as a serializable ArrayList and cast unchecked to
                // List<SourceType>.
                val items = BundleCompat.getSerializable(
                    result,
                    RESULT_SELECTED_ITEMS_KEY,
                    ArrayList::class.java,
                ) as List<SourceType>
                onSelectedItems(items)
            }
        }
    }
}
