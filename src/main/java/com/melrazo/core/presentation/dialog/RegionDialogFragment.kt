/*
 * Shows a dialog where the user picks a region and, optionally, one of its sub-regions from two
 * spinners, then returns the pair to the caller as a fragment result. Top-level regions are
 * requested from the view model when the fragment is created and observed once the view exists.
 * Filling the first spinner selects an entry, and each selection there requests that region's
 * children, which fill the second spinner. The ready button sends the chosen pair under the shared
 * request key that show listens on, and handleResult unpacks it for the caller's callback.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentRegionBinding
import com.melrazo.core.domain.models.regions.RegionAndSubRegionModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.util.delegates.argumentNullable
import com.melrazo.core.presentation.viewmodel.RegionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegionDialogFragment : BaseBindingDialogFragment<DialogFragmentRegionBinding>(),
        AdapterView.OnItemSelectedListener {

    companion object {
        private const val RESULT_SELECTED_MODEL_KEY = "result_selected_model"

        /**
         * The same key is used by show to listen and by setFragmentResultAndDismiss to send, so
         * both sides always match.
         */
        private val REQUEST_KEY = RegionDialogFragment::class.java.simpleName

        /**
         * A null region code with showItemAll true preselects the "all" entry, because that
         * entry's null code equals the null argument; a null sub-region code selects the leading
         * empty sub-region entry.
         */
        fun getInstance(selectedRegionCode: String?, selectedSubRegionCode: String? = null, showItemAll: Boolean = false): RegionDialogFragment {
            return RegionDialogFragment().apply {
                selectedRegionCodeArgument = selectedRegionCode
                selectedSubRegionCodeArgument = selectedSubRegionCode
                showItemAllArgument = showItemAll
            }
        }

        /**
         * The dialog is attached to the fragment's child manager, and the result bundle goes to
         * handleResult; by default the callback does nothing.
         */
        fun show(fragment: Fragment, selectedRegionCode: String?, selectedSubRegionCode: String? = null,
                 showItemAll: Boolean = false, onSelectedModel: (RegionAndSubRegionModel) -> Unit = {}) {
            getInstance(selectedRegionCode, selectedSubRegionCode, showItemAll).show(
                    fragment.childFragmentManager,
                    fragment,
                    REQUEST_KEY,
                    { result -> handleResult(result, onSelectedModel) })
        }

        /**
         * The non-null assertion relies on setFragmentResultAndDismiss being the only writer of
         * this key, and it always stores a RegionAndSubRegionModel.
         */
        fun handleResult(result: Bundle, onSelectedModel: (RegionAndSubRegionModel) -> Unit) {
            if (result.containsKey(RESULT_SELECTED_MODEL_KEY)) {
                onSelectedModel(
                        BundleCompat.getParcelable(result,
                                RESULT_SELECTED_MODEL_KEY,
                                RegionAndSubRegionModel::class.java)!!)
            }
        }
    }

    /**
     * A null region marks the "all" entry in the first spinner and the empty entry in the second.
     */
    private data class Item(val region: RegionModel? = null)

    private var selectedRegionCodeArgument by argumentNullable<String>()
    private var selectedSubRegionCodeArgument by argumentNullable<String>()
    private var showItemAllArgument by argument<Boolean>()

    private val viewModel by viewModel<RegionViewModel>()

    private val textAll by lazyUnsynchronized { getString(R.string.all) }

    /**
     * Entries without a region are labelled with the "all" string.
     */
    private val regionsSpinnerAdapter by lazyUnsynchronized {
        BaseSpinnerAdapter<Item>(
                requireContext(),
                itemToStringAction = { item -> item?.region?.name ?: textAll })
    }

    /**
     * Entries without a region show a dash.
     */
    private val subRegionsSpinnerAdapter by lazyUnsynchronized {
        BaseSpinnerAdapter<Item>(
                requireContext(),
                itemToStringAction = { item -> item?.region?.name.orDash() })
    }

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> DialogFragmentRegionBinding get() =
            DialogFragmentRegionBinding::inflate

    override val title: String get() = getString(R.string.region)
    override val toolbarResId: Int get() = R.id.dialog_fragment_region_toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request is made in onCreate rather than onViewCreated, so it is not repeated when
        // only the view is recreated.
        viewModel.requestGetRegions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner, so events only arrive while the binding the setup
        // methods touch exists.
        subscribeToViewModelEvents()
    }

    override fun configureContent() {
        with(binding) {
            with(dialogFragmentRegionSpinner) {
                adapter = regionsSpinnerAdapter
                onItemSelectedListener = this@RegionDialogFragment
            }

            with(dialogFragmentRegionCityOrAreaSpinner) {
                adapter = subRegionsSpinnerAdapter
                onItemSelectedListener = this@RegionDialogFragment
            }
        }
    }

    override fun configureButtons() {
        with(binding) {
            dialogFragmentRegionClearBtn.setOnRippleClickListener { onClearButtonClick() }
            dialogFragmentRegionReadyButton.setOnRippleClickListener { onReadyButtonClick() }
        }
    }

    /**
     * Both spinners share this listener, and parent.id tells them apart.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = parent.getItemAtPosition(position) as Item

        when (parent.id) {
            R.id.dialog_fragment_region_spinner -> {
                // Disable spinner until sub regions are loaded
                binding.dialogFragmentRegionCityOrAreaSpinner.isEnabled = false

                // Choosing the "all" entry skips the request and leaves the second spinner with
                // only its empty entry, disabled because there are no sub-regions.
                if (item.region != null) {
                    viewModel.requestGetRegionsByParentCode(item.region.code)
                } else {
                    setupSubRegions(listOf())
                }
            }

            R.id.dialog_fragment_region_city_or_area_spinner -> {
                // Do nothing
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // Do nothing
    }

    private fun subscribeToViewModelEvents() {
        with(viewModel) {
            regions.observe(viewLifecycleOwner) { showRegionsEvent(it) }
            subRegions.observe(viewLifecycleOwner) { showSubRegionsEvent(it) }
        }
    }

    private fun showRegionsEvent(event: ContentEvent<List<RegionModel>>) {
        event.setup(successAction = { model -> setupRegions(model) }, errorAction = { throwable -> processThrowable(throwable) })
    }

    private fun showSubRegionsEvent(event: ContentEvent<List<RegionModel>>) {
        event.setup(successAction = { model -> setupSubRegions(model) }, errorAction = { throwable -> processThrowable(throwable) })
    }

    /**
     * For example, with showItemAll true and regions A and B the list is [all, A, B], and a
     * selected code of B selects index 2. That selection reaches onItemSelected, which requests
     * B's sub-regions.
     */
    private fun setupRegions(regions: List<RegionModel>) {
        val list = listOfNotNull(if (showItemAllArgument) Item() else null) + regions.map { region ->
            Item(region = region)
        }

        with(regionsSpinnerAdapter) {
            // Notifications stay off during clear and addAll, so the spinner is redrawn once, at
            // notifyDataSetChanged.
            setNotifyOnChange(false)

            clear()

            addAll(list)

            with(binding.dialogFragmentRegionSpinner) {
                setSelection(list.indexOfFirst { it.region?.code == selectedRegionCodeArgument })
            }

            notifyDataSetChanged()
        }
    }

    /**
     * The empty entry always sits at index 0, so a null selected sub-region code, or choosing
     * nothing, maps to no sub-region.
     */
    private fun setupSubRegions(subRegions: List<RegionModel>) {
        val list = listOf(Item()) + subRegions.map { subRegion ->
            Item(region = subRegion)
        }

        with(subRegionsSpinnerAdapter) {
            setNotifyOnChange(false)

            clear()

            addAll(list)

            with(binding.dialogFragmentRegionCityOrAreaSpinner) {
                // The spinner is enabled only when at least one real sub-region exists, which
                // undoes the disabling done in onItemSelected.
                isEnabled = subRegions.isNotEmpty()
                setSelection(list.indexOfFirst { it.region?.code == selectedSubRegionCodeArgument })
            }

            notifyDataSetChanged()
        }
    }

    private fun onClearButtonClick() {
        // Index 0 is the "all" entry when showItemAll is set, which also empties the sub-regions;
        // otherwise it is the first real region.
        binding.dialogFragmentRegionSpinner.setSelection(0)
        binding.dialogFragmentRegionCityOrAreaSpinner.setSelection(0)
    }

    private fun onReadyButtonClick() {
        val region = (binding.dialogFragmentRegionSpinner.selectedItem as? Item)?.region
        val subRegion = (binding.dialogFragmentRegionCityOrAreaSpinner.selectedItem as? Item)?.region

        // Without showItemAll the button does nothing until a real region is chosen; with it, a
        // null region is returned as "all".
        if (region != null || showItemAllArgument) {
            setFragmentResultAndDismiss(region, subRegion)
        }
    }

    /**
     * The result is set before dismiss so the listener registered by show receives it.
     */
    private fun setFragmentResultAndDismiss(region: RegionModel?, subRegion: RegionModel?) {
        setFragmentResult(
                REQUEST_KEY,
                bundleOf(RESULT_SELECTED_MODEL_KEY to RegionAndSubRegionModel(region, subRegion)))

        dismiss()
    }
}
