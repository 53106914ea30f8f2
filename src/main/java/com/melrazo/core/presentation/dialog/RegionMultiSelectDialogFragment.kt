/*
 * Shows a dialog where the user picks several regions, ticking the ones passed in as already
 * chosen. The region list is requested once the fragment is created and is observed after the view
 * exists, and each loaded list is turned into selectable items for the base dialog. When the user
 * confirms, the chosen region models go back as a fragment result. The companion object opens the
 * dialog and unpacks that result for the caller's callback.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R as CoreR
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.RegionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegionMultiSelectDialogFragment : BaseMultiSelectDialogFragment<RegionMultiSelectDialogFragment.SelectItem>() {

    override val requiredInternet: Boolean = false

    /**
     * Initial selection from the caller; it is only read to decide which loaded regions start
     * ticked.
     */
    private var selectedItemsArgument: List<RegionModel> by argument()

    private val regionViewModel: RegionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The load starts here, before any view exists, so the observer added in onViewCreated can
        // still pick up the result.
        regionViewModel.requestGetRegions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToViewModelEvents()
    }

    override val title: String get() {
        return getString(CoreR.string.dialog_fragment_relocation_multi_select_title)
    }

    override fun onSelectedItems(items: List<SelectItem>) {
        // Only the wrapped models are sent back, under the same key that show listens on.
        items.map { it.model }.also {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_ITEMS_KEY to it))
        }
    }

    override fun convertItemToString(item: SelectItem): String {
        return item.model.shortName
    }

    private fun subscribeToViewModelEvents() {
        // The view's lifecycle owner is used, so the observer lives only as long as the current
        // view.
        regionViewModel.regions.observe(viewLifecycleOwner) { showRegionsEvent(it) }
    }

    @JvmSynthetic
    internal fun showRegionsEvent(event: ContentEvent<List<RegionModel>>) {
        // The event goes to setup together with the progress, content and error handlers of the
        // dialog.
        event.setup(
            showProgressAction = ::showProgress,
            successAction = ::setupContent,
            errorAction = ::processThrowable
        )
    }

    @JvmSynthetic
    internal fun setupContent(models: List<RegionModel>) {
        models.map {
            SelectItem(
                model = it,
                selected = selectedItemsArgument.any { selectedItem ->
                    selectedItem.code == it.code
                }
            )
        }.also {
            submitItemList(it)
        }
    }

    data class SelectItem(
        override var selected: Boolean = false,
        val model: RegionModel
    ) : BaseSelectItem(
        id = model.code,
        selected = selected
    )

    companion object {
        /**
         * The key is the simple class name, and both the result sender and show rely on it
         * matching.
         */
        private val REQUEST_KEY = RegionMultiSelectDialogFragment::class.simpleName.toString()
        private const val RESULT_SELECTED_ITEMS_KEY = "result_selected_items"

        // factory
        fun getInstance(selectedItems: List<RegionModel> = emptyList()): RegionMultiSelectDialogFragment {
            return RegionMultiSelectDialogFragment().apply {
                this.selectedItemsArgument = selectedItems
            }
        }

        fun show(
            fragment: Fragment,
            selectedItems: List<RegionModel> = emptyList(),
            onSelectedItems: (List<RegionModel>) -> Unit = { }
        ) {
            // The dialog is attached to the given fragment's child manager, and results are routed
            // back to the callback through handleResult.
            getInstance(selectedItems).show(fragment.childFragmentManager, fragment, REQUEST_KEY, { result ->
                handleResult(result, onSelectedItems)
            })
        }

        fun handleResult(
            result: Bundle,
            onSelectedItems: (List<RegionModel>) -> Unit
        ) {
            // If the key is missing, the callback is never called.
            if (result.containsKey(RESULT_SELECTED_ITEMS_KEY)) {
                (BundleCompat.getParcelableArrayList(
                    result,
                    RESULT_SELECTED_ITEMS_KEY,
                    RegionModel::class.java
                ) as List<RegionModel>).also {
                    onSelectedItems(it)
                }
            }
        }
    }
}
