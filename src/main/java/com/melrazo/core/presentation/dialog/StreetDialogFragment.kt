/*
 * Shows a single-choice dialog that lists the streets of one region and returns the picked
 * RegionModel to the caller. A caller opens it in one of two ways: on a fragment's child fragment
 * manager, or through a navigation action of NavigationManager. Both ways register a listener
 * under REQUEST_KEY before the dialog appears. The region code and the optional preselected item
 * travel in a parcelable Argument, which must be set before onCreate starts loading the streets.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.RegionViewModel
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StreetDialogFragment : BaseSingleSelectDialogFragment<StreetDialogFragment.SelectItem>() {

    companion object {

        /**
         * Both show paths and both result senders use this one key, so every listener matches
         * every sender.
         */
        private val REQUEST_KEY = StreetDialogFragment::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_SELECTED_ITEM_KEY = "result_selected_item"

        fun getInstance(regionCode: String, selectedItem: RegionModel? = null): StreetDialogFragment {
            return StreetDialogFragment().apply {
                this.argument = Argument(regionCode, selectedItem)
            }
        }

        fun getArgumentsBundle(regionCode: String, selectedItem: RegionModel? = null): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(regionCode, selectedItem)
            )
        }

        /**
         * The callback runs only when the bundle holds the selected-item key; any other bundle
         * under the same request key is ignored.
         */
        fun handleResult(result: Bundle, onSelectedItem: (RegionModel) -> Unit) {
            if (result.containsKey(RESULT_SELECTED_ITEM_KEY)) {
                val model = BundleCompat.getParcelable(result, RESULT_SELECTED_ITEM_KEY, RegionModel::class.java)
                onSelectedItem(model as RegionModel)
            }
        }

        fun show(
            fragment: Fragment,
            regionCode: String,
            selectedItem: RegionModel? = null,
            onSelectedItem: (RegionModel) -> Unit
        ) {
            val instance = getInstance(regionCode, selectedItem)
            instance.show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { handleResult(it, onSelectedItem) }
            )
        }

        fun show(
            navigationManager: NavigationManager,
            regionCode: String,
            selectedItem: RegionModel? = null,
            onSelectedItem: (RegionModel) -> Unit
        ) {
            // The listener is registered before navigating, so it already exists when
            // onDismissWithCheckedItem sends the result.
            navigationManager.setResultListener(REQUEST_KEY) { handleResult(it, onSelectedItem) }
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowStreetDialog,
                    getArgumentsBundle(regionCode, selectedItem)
                )
            }
        }

    }

    @Parcelize
    private data class Argument(
        val regionCode: String,
        val selectedItem: RegionModel?
    ) : Parcelable

    /**
     * The base item gets model.code as its key, and model is kept so the chosen RegionModel can be
     * returned.
     */
    data class SelectItem(override var selected: Boolean = false, val model: RegionModel) :
        BaseSelectItem(model.code, selected)

    override val title: String
        get() = getString(R.string.fragment_new_vacancy_address_hint)

    override val searchTextChanged: (CharSequence?) -> Unit = {
        viewModel.onRegionStreetSearchTextChanged(it)
    }

    private var argument: Argument by argument()

    private val viewModel by viewModel<RegionViewModel>()

    private val navigationManager by inject<NavigationManager>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the bundle holds ARGUMENT_KEY, as one built by getArgumentsBundle does, the parsed
        // Argument replaces the delegated property; otherwise the value set by getInstance stays.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach has filled argument, and once per fragment creation rather than once
        // per view.
        viewModel.processGetRegionStreets(argument.regionCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading states go to showProgress, a loaded list goes to setupContent and errors go to
        // processThrowable.
        observe(viewModel.streets) { it.setup(::showProgress, successAction = ::setupContent, errorAction = ::processThrowable) }
    }

    override fun onCheckedItem(item: SelectItem) {
        // Fragment-result channel, which the listener registered by the fragment-based show
        // receives.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_ITEM_KEY to item.model))
    }

    override fun onDismissWithCheckedItem(item: SelectItem) {
        // Navigation channel, with the same key and bundle shape, for callers that used the
        // NavigationManager show.
        navigationManager.sendResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_ITEM_KEY to item.model))
    }

    private fun setupContent(streets: List<RegionModel>) {
        // An item starts checked when it equals argument.selectedItem; with a null selectedItem no
        // item is checked.
        submitItemList(streets.map { SelectItem(it == argument.selectedItem, it) })
    }

    override fun convertItemToString(item: SelectItem): String = item.model.name

}
