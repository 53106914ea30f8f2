/*
 * Shows a searchable single-choice list of regions and returns the chosen region to whoever opened
 * it. The current selection arrives as a parcelable Argument, set directly by getInstance or read
 * from the fragment arguments in onAttach when opened through navigation. The view model loads
 * regions in onCreate, and the observer in onViewCreated turns them into SelectItems, marking the
 * one whose code matches the argument. Checking an item stores it back into the argument and
 * publishes a fragment result, while dismissing with a checked item sends the region through the
 * navigation manager under the same request key.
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
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.RegionViewModel
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegionSingleSelectDialogFragment: BaseSingleSelectDialogFragment<RegionSingleSelectDialogFragment.SelectItem>() {

    private var argument by argument<Argument>()

    override val requiredInternet: Boolean = false

    override val title: String get() = getString(R.string.region)
    override val searchTextChanged: (CharSequence?) -> Unit = { viewModel.onRegionSearchTextChanged(it) }
    override fun convertItemToString(item: SelectItem): String = item.model.name
    override fun onCheckedItem(item: SelectItem) {
        // Saving the choice in the argument means a later showRegions call, such as after a
        // search, keeps this region marked as selected.
        argument = Argument(item.model)
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_REGION_UPDATED_KEY to item.model))
    }

    private val viewModel: RegionViewModel by viewModel()
    private val navigationManager: NavigationManager by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The argument is replaced only when the bundle carries ARGUMENT_KEY, which
        // getArgumentsBundle sets for the navigation path.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.processGetRegions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.regions.observe { it.setup(::showProgress, errorAction = ::processThrowable, successAction = ::showRegions) }
    }

    override fun onDismissWithCheckedItem(item: SelectItem) {
        navigationManager.sendResultBundle(REQUEST_KEY, RESULT_REGION_UPDATED_KEY to item.model)
    }

    private fun showRegions(regions: List<RegionModel>) {
        // Items are matched by region code, not object equality; with a null model in the argument
        // no item starts selected.
        submitItemList(regions.map { SelectItem(it.code == argument.model?.code, it) })
    }

    data class SelectItem(
        override var selected: Boolean = false,
        val model: RegionModel
    ): BaseSelectItem(model.code, selected = selected)

    @Parcelize
    data class Argument(val model: RegionModel?): Parcelable

    companion object {
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_REGION_UPDATED_KEY = "result_region_updated"

        /**
         * Both show overloads, onCheckedItem and onDismissWithCheckedItem use this one key, so
         * listeners and senders stay paired.
         */
        private val REQUEST_KEY = RegionSingleSelectDialogFragment::class.simpleName.toString()

        fun getInstance(model: RegionModel? = null): RegionSingleSelectDialogFragment {
            return RegionSingleSelectDialogFragment().apply {
                this.argument = Argument(model)
            }
        }

        fun getArgumentsBundle(model: RegionModel?): Bundle = bundleOf(ARGUMENT_KEY to Argument(model))

        fun handleResult(result: Bundle, onUpdatedModel: (RegionModel) -> Unit) {
            // The callback runs only for bundles holding the region key; other results under the
            // request key are ignored.
            if (result.containsKey(RESULT_REGION_UPDATED_KEY)) {
                onUpdatedModel(BundleCompat.getParcelable(result, RESULT_REGION_UPDATED_KEY, RegionModel::class.java) as RegionModel)
            }
        }

        fun show(fragment: Fragment, model: RegionModel? = null, onUpdatedModel: (RegionModel) -> Unit) {
            val dialog = getInstance(model)
            // The dialog is attached to the caller's child fragment manager with the caller as
            // result owner, so results reach only that fragment.
            val fragmentManager = fragment.childFragmentManager
            val owner = fragment
            val onResult: (Bundle) -> Unit = { result -> handleResult(result, onUpdatedModel) }
            dialog.show(fragmentManager, owner, REQUEST_KEY, onResult)
        }

        fun show(navigationManager: NavigationManager, model: RegionModel? = null, onUpdatedModel: (RegionModel) -> Unit) {
            // The listener is registered before navigating so that it is already in place when the
            // dialog sends its result.
            navigationManager.setResultListener(REQUEST_KEY) { result -> handleResult(result, onUpdatedModel) }
            navigationManager.navigateTo { FragmentScreen(R.id.actionShowRegionSingleSelectDialog, getArgumentsBundle(model)) }
        }
    }
}
