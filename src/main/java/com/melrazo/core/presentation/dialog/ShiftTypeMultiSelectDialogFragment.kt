/*
 * Shows a multi-select dialog that lists every ShiftType, with the types passed in by the caller
 * already checked, and returns the types the user picks. The selection lives in an Argument. It
 * arrives either through the argument delegate that getInstance sets or through a Bundle under
 * ARGUMENT_KEY that onAttach unpacks. onSelectedItems overwrites it, so the stored value always
 * holds the latest choice. Results go out as a fragment result under REQUEST_KEY when items are
 * picked, and again through the navigation manager on dismissal. handleResult reads either result
 * back for the callback that the matching show overload registered.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import java.util.ArrayList

class ShiftTypeMultiSelectDialogFragment :
    BaseMultiSelectDialogFragment<ShiftTypeMultiSelectDialogFragment.SelectItem>() {

    override val requiredInternet = false

    private var argument: Argument by argument()

    private val navigationManager: NavigationManager by inject()

    override val title: String
        get() = getString(R.string.shift_type)

    override fun onSelectedItems(items: List<SelectItem>) {
        // Converts the chosen rows back to enum values and stores them in argument, so the send in
        // onDismiss carries this list rather than the initial one.
        val list: List<ShiftType> = items.map { it.type }

        argument = Argument(list)

        val result = bundleOf(
            RESULT_SELECTED_ITEMS_KEY to list
        )
        setFragmentResult(REQUEST_KEY, result)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        val bundle = requireArguments()
        if (bundle.containsKey(ARGUMENT_KEY)) {
            // If the key is present but no Argument can be read, the method returns early and
            // argument keeps the value it already had.
            argument = BundleCompat.getParcelable(bundle, ARGUMENT_KEY, Argument::class.java) ?: return
        }
    }

    override fun configureContent() {
        super.configureContent()

        val selectedItems = argument.selectedItems
        // Builds one row per ShiftType in declaration order. For example, if selectedItems holds
        // only the second entry, the rows are unchecked, checked, unchecked and so on.
        submitItemList(
            ShiftType.entries.map {
                val isSelected = it in selectedItems
                SelectItem(isSelected, it)
            }
        )
    }

    override fun convertItemToString(item: SelectItem): String = getString(item.type.stringResId)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Hands the current selection to listeners registered through the navigation manager
        navigationManager.sendResultBundle(
            REQUEST_KEY,
            RESULT_SELECTED_ITEMS_KEY to argument.selectedItems
        )
    }

    /**
     * The row id is the enum ordinal as text, so each entry gets a distinct id, but that id
     * changes if the entries are reordered.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: ShiftType
    ) : BaseSelectItem(
        type.ordinal.toString(),
        selected
    )

    @Parcelize
    data class Argument(
        var selectedItems: List<ShiftType>
    ) : Parcelable

    companion object {
        private val REQUEST_KEY = ShiftTypeMultiSelectDialogFragment::class.simpleName.toString()

        private const val RESULT_SELECTED_ITEMS_KEY = "result_selected_items"

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(selectedItems: List<ShiftType>): ShiftTypeMultiSelectDialogFragment =
            ShiftTypeMultiSelectDialogFragment().apply {
                argument = Argument(selectedItems)
            }

        /**
         * Used by the navigation path; onAttach later reads this Argument back from the fragment's
         * arguments.
         */
        fun getArgumentsBundle(selectedItems: List<ShiftType>): Bundle = bundleOf(
            ARGUMENT_KEY to Argument(selectedItems)
        )

        fun handleResult(
            result: Bundle,
            onSelectedItems: (List<ShiftType>) -> Unit
        ) {
            // A bundle without the key leaves the callback uncalled.
            if (result.containsKey(RESULT_SELECTED_ITEMS_KEY)) {
                // bundleOf stores the mapped list as a Serializable, so it comes back as a raw
                // ArrayList. The unchecked cast relies on every sender putting only ShiftType
                // values under this key.
                @Suppress("UNCHECKED_CAST")
                val selectedItems = BundleCompat.getSerializable(
                    result,
                    RESULT_SELECTED_ITEMS_KEY,
                    ArrayList::class.java
                ) as List<ShiftType>

                onSelectedItems(selectedItems)
            }
        }

        fun show(
            fragment: Fragment,
            selectedItems: List<ShiftType> = emptyList(),
            onSelectedItems: (List<ShiftType>) -> Unit = {}
        ) {
            // Hosts the dialog in the fragment's child fragment manager and routes its REQUEST_KEY
            // result through handleResult.
            getInstance(selectedItems).show(
                fragment.childFragmentManager, fragment, REQUEST_KEY,
                { handleResult(it, onSelectedItems) }
            )
        }

        fun show(
            navigationManager: NavigationManager,
            selectedItems: List<ShiftType>,
            onSelectedItems: (List<ShiftType>) -> Unit
        ) {
            // The listener is registered before navigating, so it is already in place when the
            // dialog sends its result.
            navigationManager.setResultListener(REQUEST_KEY) {
                handleResult(it, onSelectedItems)
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowShiftTypeMultiSelectDialog,
                    getArgumentsBundle(selectedItems)
                )
            }
        }
    }
}
