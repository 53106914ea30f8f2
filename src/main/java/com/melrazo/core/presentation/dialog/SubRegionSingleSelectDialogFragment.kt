/*
 * A single-choice dialog for picking a region or one of its sub-regions, which RegionViewModel
 * loads by the parent region's code. Its argument comes either from the argument delegate, set by
 * getInstance, or from a navigation bundle under ARGUMENT_KEY, which onAttach copies into the
 * delegate before onCreate requests data. Loaded sub-regions become SelectItems, with the parent
 * region first and the current sub-region checked. The chosen RegionModel goes back under
 * REQUEST_KEY, and handleResult unpacks it for both show paths.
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
import com.melrazo.core.databinding.DialogFragmentBaseSingleSelectBinding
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

class SubRegionSingleSelectDialogFragment : BaseSingleSelectDialogFragment<SubRegionSingleSelectDialogFragment.SelectItem>() {

    data class SelectItem(override var selected: Boolean = false, val model: RegionModel) : BaseSelectItem(model.code, selected)
    @Parcelize
    data class Argument(val region: RegionModel, val subRegion: RegionModel?) : Parcelable
    interface Listener : BaseSingleSelectDialogFragment.Listener<RegionModel>

    override val title get() = getString(R.string.sub_region)

    private var argument: Argument by argument()
    private val viewModel: RegionViewModel by viewModel()
    private val navigationManager: NavigationManager by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments may come as a bundle from navigation instead of the delegate
        requireArguments().run {
            // The delegate is overwritten only when the bundle carries ARGUMENT_KEY, as
            // getArgumentsBundle builds it; a missing parcel leaves the delegate value as it was.
            if (containsKey(ARGUMENT_KEY))
                BundleCompat.getParcelable(this, ARGUMENT_KEY, Argument::class.java)?.also { argument = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach has already run at this point, so the argument is set before its region code is
        // read.
        viewModel.requestGetRegionsByParentCode(argument.region.code)
    }

    override fun onBindingReady(binding: DialogFragmentBaseSingleSelectBinding) {
        // setup routes the loading, content and error states to the progress view, the list
        // builder and the error handler.
        observe(viewModel.subRegions) { it.setup(this::showProgress, successAction = this::showSubRegions, errorAction = this::processThrowable) }
    }

    override fun onCheckedItem(item: SelectItem) {
        // Each check publishes at once under REQUEST_KEY, so a later check replaces an earlier
        // result that has not yet been delivered.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_REGION_UPDATED_KEY to item.model))
    }

    override fun convertItemToString(item: SelectItem) = item.model.name

    override fun onDismissWithCheckedItem(item: SelectItem) {
        // On dismiss, the result goes through the navigation manager and reaches the listener that
        // the navigation show overload registers.
        navigationManager.sendResult(REQUEST_KEY, bundleOf(RESULT_REGION_UPDATED_KEY to item.model))
    }

    // The parent region itself is listed first, followed by its sub-regions
    private fun showSubRegions(subRegions: List<RegionModel>) {
        // For example, with region A, sub-regions B and C, and subRegion C, the items are A
        // unchecked, B unchecked and C checked.
        val checkedCode = argument.subRegion?.code
        (listOf(argument.region) + subRegions).map {
            SelectItem(it.code == checkedCode, it)
        }.apply(::submitItemList)
    }

    companion object {
        /**
         * The class simple name keys the fragment result, the navigation result and both show
         * paths.
         */
        private val REQUEST_KEY = SubRegionSingleSelectDialogFragment::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_REGION_UPDATED_KEY = "result_region_updated"

        fun getInstance(region: RegionModel, subRegion: RegionModel? = null) = SubRegionSingleSelectDialogFragment().apply {
            this.argument = SubRegionSingleSelectDialogFragment.Argument(region, subRegion)
        }

        fun getArgumentsBundle(region: RegionModel, subRegion: RegionModel? = null) = bundleOf(ARGUMENT_KEY to Argument(region, subRegion))

        fun handleResult(result: Bundle, onUpdatedModel: (RegionModel) -> Unit) {
            if (result.containsKey(RESULT_REGION_UPDATED_KEY)) {
                // The parcel is cast to RegionModel without a null check.
                onUpdatedModel(BundleCompat.getParcelable(result, RESULT_REGION_UPDATED_KEY, RegionModel::class.java) as RegionModel)
            }
        }

        fun show(fragment: Fragment, region: RegionModel, subRegion: RegionModel?, onUpdatedModel: (RegionModel) -> Unit) {
            // The dialog is attached to the caller's child fragment manager, and results under
            // REQUEST_KEY are handed to handleResult.
            getInstance(region, subRegion).show(fragment.childFragmentManager, fragment, REQUEST_KEY, { result ->
                handleResult(result, onUpdatedModel)
            })
        }

        fun show(navigationManager: NavigationManager, region: RegionModel, subRegion: RegionModel?, onUpdatedModel: (RegionModel) -> Unit) {
            // The listener is registered before navigation, so it is already in place when the
            // dialog sends its result.
            navigationManager.setResultListener(REQUEST_KEY) { result ->
                handleResult(result, onUpdatedModel)
            }
            navigationManager.navigateTo {
                FragmentScreen(R.id.actionShowSubRegionSingleSelectDialog, getArgumentsBundle(region, subRegion))
            }
        }
    }
}
