/*
 * Shows a single-choice dialog of every BusyType and passes the picked type back to the caller. It
 * can be opened directly as a child of a fragment, or through NavigationManager. On the
 * NavigationManager path the current choice travels in an arguments bundle, which onAttach copies
 * into the argument delegate. configureContent marks the matching entry. A check is sent as a
 * fragment result, and a dismissal with a checked item as a NavigationManager result, both under
 * REQUEST_KEY. handleResult turns either one into a BusyType callback.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.show as showDialog
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class BusyTypeSingleSelectDialogFragment : BaseSingleSelectDialogFragment<BusyTypeSingleSelectDialogFragment.SelectItem>() {

    companion object {
        /**
         * Both the fragment-result path and the NavigationManager path use this key, so the
         * listener and the sender must agree on it.
         */
        private val REQUEST_KEY = BusyTypeSingleSelectDialogFragment::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_SELECTED_ITEM_KEY = "result_selected_item"

        fun getInstance(selectedItem: BusyType? = null): BusyTypeSingleSelectDialogFragment {
            val fragment = BusyTypeSingleSelectDialogFragment()
            fragment.argument = Argument(selectedItem)
            return fragment
        }

        /**
         * Builds the navigation arguments. onAttach reads them back under the same ARGUMENT_KEY.
         */
        fun getArgumentsBundle(selectedItem: BusyType?): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(selectedItem))
        }

        /**
         * Calls onSelectedItem only when the result holds a selected type. A bundle without that
         * key is ignored and no callback fires.
         */
        fun handleResult(result: Bundle, onSelectedItem: (BusyType) -> Unit) {
            if (result.containsKey(RESULT_SELECTED_ITEM_KEY)) {
                onSelectedItem(
                    BundleCompat.getSerializable(
                        result,
                        RESULT_SELECTED_ITEM_KEY,
                        BusyType::class.java
                    ) as BusyType
                )
            }
        }


        fun show(
            fragment: Fragment,
            selectedItem: BusyType? = null,
            onSelectedItem: (BusyType) -> Unit
        ) {
            // Shows the dialog in the given fragment's child fragment manager and listens there
            // for results under REQUEST_KEY.
            getInstance(selectedItem).showDialog(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result ->
                    handleResult(result, onSelectedItem)
                }
            )
        }

        fun show(
            navigationManager: NavigationManager,

            selectedItem: BusyType? = null,
            onSelectedItem: (BusyType) -> Unit
        ) {
            // The listener is registered before navigating, so a result sent when the dialog
            // closes already has a receiver.
            navigationManager.setResultListener(REQUEST_KEY) { result ->
                handleResult(result, onSelectedItem)
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    resId = R.id.actionShowBusyTypeSingleSelectDialog,
                    args = getArgumentsBundle(selectedItem)
                )
            }
        }
    }

    private val navigationManager: NavigationManager by inject()

    override val requiredInternet: Boolean
        get() = false
    override val title: String
        get() = getString(R.string.busy_type)

    override fun onCheckedItem(item: SelectItem) {
        // Keeps the argument in step with the check, so later reads of argument.selectedItem see
        // the newly checked type.
        argument = argument.copy(item.type)
        setFragmentResult(
            REQUEST_KEY, bundleOf(
                RESULT_SELECTED_ITEM_KEY to item.type
            )
        )
    }

    override fun convertItemToString(item: SelectItem): String {
        return getString(item.type.stringResId)
    }

    private var argument: Argument by argument()

    /**
     * A value found in the arguments bundle replaces what the delegate holds. If the key is absent
     * or the value can't be read, the argument set by getInstance stays.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = requireArguments()
        if (args.containsKey(ARGUMENT_KEY)) {
            BundleCompat.getParcelable(args, ARGUMENT_KEY, Argument::class.java)?.let {
                argument = it
            }
        }
    }

    override fun configureContent() {
        super.configureContent()

        submitItemList(
            BusyType.entries.map {
                SelectItem(
                    selected = it == argument.selectedItem,
                    type = it
                )
            }
        )

    }

    /**
     * Sends the last checked type through NavigationManager, the channel that the
     * NavigationManager overload of show listens on.
     */
    override fun onDismissWithCheckedItem(item: SelectItem) {
        navigationManager.sendResult(
            REQUEST_KEY, bundleOf(
                RESULT_SELECTED_ITEM_KEY to item.type
            )
        )
    }

    /**
     * The id passed to the base class is the ordinal as text, so the first BusyType entry gets
     * "0".
     */
    data class SelectItem(override var selected: Boolean, val type: BusyType) :


        BaseSelectItem(type.ordinal.toString(), selected) {

    }

    /**
     * Parcelable so it can travel in the arguments bundle. A null selectedItem means no entry is
     * preselected.
     */
    @Parcelize
    data class Argument(
        val selectedItem: BusyType?
    ) : Parcelable

}
