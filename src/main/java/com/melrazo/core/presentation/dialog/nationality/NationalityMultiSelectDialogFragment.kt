/*
 * Shows a multi-select dialog of nationalities loaded by NationalitiesViewModel, with the
 * passed-in models pre-checked, and returns the user's choice to the calling fragment. The
 * companion's show builds the dialog, registers it on the caller's child fragment manager under
 * REQUEST_KEY, and sends the result bundle through handleResult. Inside the dialog, onViewCreated
 * observes the nationality event, and loaded content becomes SelectItems in setupContent. On
 * confirmation, onSelectedItems maps the items back to models and publishes them under the same
 * key and bundle entry that handleResult reads.
 */
package com.melrazo.core.presentation.dialog.nationality

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.NationalitiesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class NationalityMultiSelectDialogFragment :
    BaseMultiSelectDialogFragment<NationalityMultiSelectDialogFragment.SelectItem>() {

    companion object {
        private const val RESULT_SELECTED_ITEMS_KEY = "result_selected_items"
        /**
         * Both setFragmentResult in onSelectedItems and the listener registered in show use this
         * key, so the two must stay identical.
         */
        private val REQUEST_KEY: String = NationalityMultiSelectDialogFragment::class.simpleName.toString()

        fun getInstance(models: List<NationalityModel>): NationalityMultiSelectDialogFragment =
            NationalityMultiSelectDialogFragment().apply {
                modelsArgument = models
            }

        fun show(
            fragment: Fragment,
            models: List<NationalityModel> = listOf(),
            onSelectedItems: (List<NationalityModel>) -> Unit = {},
        ) {
            val target = getInstance(models)
            val fragmentManager = fragment.childFragmentManager
            val requestKey = REQUEST_KEY
            val onFragmentResult: (Bundle) -> Unit = {
                handleResult(it, onSelectedItems)
            }
            target.show(
                fragmentManager, fragment, requestKey, onFragmentResult
            )
        }

        fun handleResult(
            result: Bundle,
            onSelectedItems: (List<NationalityModel>) -> Unit,
        ) {
            when {
                result.containsKey(RESULT_SELECTED_ITEMS_KEY) -> {
                    // The list goes into the bundle as a Serializable, so it is read back as an
                    // ArrayList and cast. A bundle without the entry invokes no callback at all.
                    val items = BundleCompat.getSerializable(
                        result,
                        RESULT_SELECTED_ITEMS_KEY,
                        ArrayList::class.java,
                    ) as List<NationalityModel>
                    onSelectedItems(items)
                }
            }
        }
    }

    private val viewModel: NationalitiesViewModel by viewModel()
    /**
     * Holds the preselected models. setupContent only compares them by code, so they need not be
     * the same objects as the loaded ones.
     */
    private var modelsArgument: List<NationalityModel> by argument()

    override val requiredInternet: Boolean = false

    override val title: String get() = getString(R.string.nationality)

    override fun onSelectedItems(items: List<SelectItem>) {
        val result = items.map { it.model }
        // An empty selection still produces a result, carrying an empty list.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_ITEMS_KEY to result))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.nationalities.observe(viewLifecycleOwner) { event ->
            showNationalitiesEvent(event)
        }
    }

    private fun showNationalitiesEvent(event: ContentEvent<List<NationalityModel>>) {
        event.setup(
            showProgressAction = ::showProgress,
            successAction = ::setupContent,
            errorAction = ::processThrowable,
        )
    }

    // Items whose code is among the passed-in models start out selected.
    private fun setupContent(models: List<NationalityModel>) {
        val items = models.map { model ->
            val isSelected = modelsArgument.any { it.code == model.code }
            SelectItem(
                selected = isSelected,
                model = model,
            )
        }
        submitItemList(items)
    }

    /**
     * The base item receives the nationality code as its id, along with the initial selected flag.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val model: NationalityModel,
    ) : BaseSelectItem(
        id = model.code,
        selected,
    )

    override fun convertItemToString(item: SelectItem): String = item.model.name
}
