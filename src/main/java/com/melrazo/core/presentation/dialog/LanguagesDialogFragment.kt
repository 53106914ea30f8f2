/*
 * Shows a multi-select dialog of languages loaded through LanguagesViewModel and returns the
 * checked ones to the caller as a fragment result. Languages passed in when the dialog is created
 * start out checked. Once the view exists, the view model's languages event drives progress,
 * content or error handling, and content becomes SelectItem rows. Callers use show, which passes
 * REQUEST_KEY and a callback routed through handleResult, so the callback gets the list read back
 * from the result Bundle.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.LanguagesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguagesDialogFragment : BaseMultiSelectDialogFragment<LanguagesDialogFragment.SelectItem>() {

    private val viewModel: LanguagesViewModel by viewModel()

    override val requiredInternet: Boolean = false

    /**
     * Languages to pre-check; within this class it is set only by getInstance, before the dialog
     * is shown.
     */
    private var selectedItemsArgument: List<LanguageModel> by argument()

    override val title get() = getString(R.string.dialog_fragment_language_title)

    override fun convertItemToString(item: SelectItem): String {
        return item.model.name
    }

    override fun onSelectedItems(items: List<SelectItem>) {
        val selectedItems = items.map { it.model }
        // The key must match the one handleResult checks, or the caller's callback never runs.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_ITEMS_KEY to selectedItems))
    }

    // region LIFECYCLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to this view, so a re-created
        // view does not keep a stale observer.
        subscribeToViewModelEvents()
    }

    // endregion

    // region OBSERVERS

    private fun subscribeToViewModelEvents() {
        viewModel.languages.observe(viewLifecycleOwner, ::showLanguagesEvent)
    }

    private fun showLanguagesEvent(event: ContentEvent<List<LanguageModel>>) {
        event.setup(
            showProgressAction = ::showProgress,
            successAction = ::setupContent,
            errorAction = ::processThrowable
        )
    }

    // endregion

    // region SETUP

    private fun setupContent(languages: List<LanguageModel>) {
        val selectItems = languages.map { language ->
            val isSelected = selectedItemsArgument.any { it.code == language.code }
            SelectItem(selected = isSelected, model = language)
        }

        submitItemList(selectItems)
    }

    // endregion

    // region DATA
    data class SelectItem(
        override var selected: Boolean = false,
        val model: LanguageModel
    ) : BaseSelectItem(
        id = model.code,
        selected = selected
    )

    // endregion

    // region COMPANION
    companion object {
        /**
         * One key is used for both setFragmentResult and show, which keeps the sending and
         * listening sides paired.
         */
        private val REQUEST_KEY = LanguagesDialogFragment::class.simpleName.toString()
        private const val RESULT_SELECTED_ITEMS_KEY = "result_selected_items"

        fun getInstance(selectedItems: List<LanguageModel> = emptyList()): LanguagesDialogFragment {
            return LanguagesDialogFragment().apply {
                this.selectedItemsArgument = selectedItems
            }
        }

        fun show(
            fragment: Fragment,
            selectedItems: List<LanguageModel> = emptyList(),
            onSelectedItems: (List<LanguageModel>) -> Unit = {}
        ) {
            getInstance(selectedItems).show(fragment.childFragmentManager, fragment, REQUEST_KEY, { result ->
                handleResult(result, onSelectedItems)
            })
        }

        fun handleResult(result: Bundle, onSelectedItems: (List<LanguageModel>) -> Unit) {
            // A result Bundle without the selection key leaves onSelectedItems uncalled.
            if (result.containsKey(RESULT_SELECTED_ITEMS_KEY)) {
                val selectedItems = BundleCompat.getParcelableArrayList(result, RESULT_SELECTED_ITEMS_KEY, LanguageModel::class.java) as List<LanguageModel>
                onSelectedItems(selectedItems)
            }
        }
    }

    // endregion
}
