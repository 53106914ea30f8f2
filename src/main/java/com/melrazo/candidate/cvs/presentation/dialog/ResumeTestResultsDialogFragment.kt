/*
 * Shows a multi-select dialog of client tests and returns the chosen ones to its caller. Callers
 * open it through show, which registers the callback under the view model's result key and then
 * navigates with the preselected tests in the arguments bundle. onAttach restores that Argument.
 * The view model is built lazily from its selectedItems, so the argument must be set before
 * onBindingReady first reads the view model.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeTestResultsViewModel
import com.melrazo.core.databinding.DialogFragmentBaseMultiSelectBinding
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResumeTestResultsDialogFragment:
    BaseMultiSelectDialogFragment<ResumeTestResultsDialogFragment.SelectItem>() {

    /**
     * Each row takes its id from the test's testId, and selected overrides the base item's flag as
     * a var.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val model: ClientTestModel
    ): BaseSelectItem(id = model.testId, selected = selected)

    @Parcelize
    data class Argument(var selectedItems: List<ClientTestModel>): Parcelable

    companion object {

        private const val ARGUMENT_KEY = "argument"

        /**
         * Assigns the argument through the argument delegate, while the navigation path in show
         * passes getArgumentsBundle instead.
         */
        fun getInstance(models: List<ClientTestModel>): ResumeTestResultsDialogFragment {
            return ResumeTestResultsDialogFragment().apply {
                argument = Argument(models)
            }
        }

        fun getArgumentsBundle(models: List<ClientTestModel>): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(models)
            )
        }

        fun show(
            navigationManager: NavigationManager,
            models: List<ClientTestModel>,
            onUpdatedModels: (updatedTests: List<ClientTestModel>) -> Unit,
        ) {
            // Registered before navigating, so the callback is already in place when a result is
            // published under this key.
            navigationManager.setResultListener(
                ResumeTestResultsViewModel.NAVIGATION_RESULT_KEY,
                onUpdatedModels
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    id = R.id.actionShowResumeTestResultsDialog,
                    arguments = getArgumentsBundle(models)
                )
            }
        }
    }

    /**
     * Created lazily on first access with the preselected tests, so argument has to be restored
     * before that point.
     */
    private val viewModel: ResumeTestResultsViewModel by viewModel {
        parametersOf(argument.selectedItems)
    }

    private var argument: Argument by argument()

    override val title: String get() = getString(R.string.dialog_fragment_resume_test_results_title)

    override fun convertItemToString(item: SelectItem): String = item.model.testName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val argumentsBundle = requireArguments()
        if (argumentsBundle.containsKey(ARGUMENT_KEY)) {
            // If the key is present but the parcelable can't be read, the return leaves argument
            // as it was.
            argument = BundleCompat.getParcelable(
                argumentsBundle,
                ARGUMENT_KEY,
                Argument::class.java
            ) ?: return
        }
    }

    override fun onBindingReady(binding: DialogFragmentBaseMultiSelectBinding) {
        setupEmpty(
            imageResId = com.melrazo.core.R.drawable.empty_list,
            titleResId = R.string.dialog_fragment_resume_test_results_empty_title,
            descriptionResId = R.string.dialog_fragment_resume_test_results_empty_description
        )

        // Each event maps to loading, success or error, and success rebuilds the list through
        // setupContent.
        viewModel.tests.observe { event ->
            event.setup(
                showProgressAction = ::showProgress,
                successAction = ::setupContent,
                errorAction = ::processThrowable,
            )
        }
    }

    override fun onReadyButtonClick() {
        viewModel.clickReadyButton()
    }

    override fun onSelectedItems(items: List<SelectItem>) {
        // Only the underlying models are passed to the view model, without the row wrappers.
        viewModel.selectedItems = items.map { it.model }
    }

    // Marks as selected the tests whose id is among the view model's selected items
    private fun setupContent(tests: List<ClientTestModel>) {
        // With saved ids 3 and 7 and loaded tests with ids 3, 5 and 7, the rows for 3 and 7 start
        // checked and the row for 5 starts unchecked.
        val selectedTestsId = viewModel.selectedItems.map { it.testId }
        submitItemList(
            items = tests.map {
                SelectItem(
                    model = it,
                    selected = selectedTestsId.any { id -> id == it.testId }
                )
            }
        )
        // The empty placeholder set up in onBindingReady appears only when the loaded list has no
        // tests.
        showEmpty(show = tests.isEmpty())
    }
}
