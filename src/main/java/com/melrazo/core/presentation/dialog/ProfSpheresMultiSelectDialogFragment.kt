/*
 * Shows a multi-select dialog of professional spheres loaded through ProfessionsViewModel, with
 * the spheres passed in as an argument ticked in advance, and returns the chosen models through
 * the fragment result API. The companion's show builds the dialog with getInstance, shows it on
 * the caller's child fragment manager under REQUEST_KEY, and passes the returned bundle to
 * handleResult. Loading starts in onCreate, the list is observed once the view exists, and typed
 * search text goes to the view model.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show as showDialogFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.ProfessionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfSpheresMultiSelectDialogFragment : BaseMultiSelectDialogFragment<ProfSpheresMultiSelectDialogFragment.SelectItem>() {

    override val title: String
        get() = getString(R.string.sphere_of_activity)

    override val requiredInternet = false

    /**
     * Each change of the search text is passed straight to the view model, which is expected to
     * publish a new list through professionalSpheres.
     */
    override val searchTextChanged: ((CharSequence?) -> Unit) =
        { text -> viewModel.onProfessionalSphereSearchTextChanged(text ?: "") }

    override fun onSelectedItems(items: List<SelectItem>) {
        // handleResult reads this entry back as a parcelable list of ProfessionalSphereModel, so
        // the key and the element type must match on both sides.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_ITEMS_KEY to items.map { it.model }))
    }

    override fun convertItemToString(item: SelectItem): String = item.model.name

    private val viewModel: ProfessionsViewModel by viewModel()

    private var selectedItemsArgument: List<ProfessionalSphereModel> by argument()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, while onViewCreated can run again when the
        // view is recreated, so the request is not repeated.
        viewModel.processGetProfessionalSpheres()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.professionalSpheres.observe(viewLifecycleOwner, ::showProfessionalSpheresEvent)
    }

    private fun showProfessionalSpheresEvent(event: ContentEvent<List<ProfessionalSphereModel>>) {
        event.setup(
            ::showProgress, successAction = ::setupContent, errorAction = ::processThrowable
        )
    }

    private fun setupContent(spheres: List<ProfessionalSphereModel>) {
        // Items are matched to the argument by code rather than by equality, so a loaded sphere is
        // ticked whenever its code appears in the argument, even if other fields differ.
        submitItemList(spheres.map { s -> SelectItem(selected = selectedItemsArgument.any { it.code == s.code }, model = s) })
    }

    data class SelectItem(override var selected: Boolean = false, val model: ProfessionalSphereModel): BaseSelectItem(model.code, selected)

    companion object {
        private val REQUEST_KEY = ProfSpheresMultiSelectDialogFragment::class.simpleName.toString()

        private const val RESULT_SELECTED_ITEMS_KEY = "result_selected_items"

        fun getInstance(selectedItems: List<ProfessionalSphereModel> = emptyList()) =
            ProfSpheresMultiSelectDialogFragment().apply {
                selectedItemsArgument = selectedItems
            }

        fun handleResult(result: Bundle, onSelectedItems: (items: List<ProfessionalSphereModel>) -> Unit) {
            // If the bundle has no selection entry, the callback is never called.
            if (result.containsKey(RESULT_SELECTED_ITEMS_KEY)) {
                val selectedItems = BundleCompat.getParcelableArrayList(
                    result, RESULT_SELECTED_ITEMS_KEY, ProfessionalSphereModel::class.java
                ) as List<ProfessionalSphereModel>
                onSelectedItems(selectedItems)
            }
        }

        fun show(fragment: Fragment, selectedItems: List<ProfessionalSphereModel> = emptyList(), onSelectedItems: (items: List<ProfessionalSphereModel>) -> Unit = {}) {
            getInstance(selectedItems).showDialogFragment(fragment.childFragmentManager, fragment, REQUEST_KEY, { result ->
                handleResult(result, onSelectedItems)
            })
        }
    }
}
