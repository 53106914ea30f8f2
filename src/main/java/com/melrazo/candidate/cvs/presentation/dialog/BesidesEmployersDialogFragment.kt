/*
 * Shows a searchable multi-select list of companies, preselects the ones passed in, and reports
 * the final choice back to the caller. show registers a result listener and then navigates with a
 * bundle from getArgumentsBundle. onAttach reads that bundle into argument, whose selectedItems
 * seed the view model. The view model's company events drive progress, content or error, and the
 * ready button hands control back to it.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.presentation.viewmodel.BesidesEmployersViewModel
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BesidesEmployersDialogFragment : BaseMultiSelectDialogFragment<BesidesEmployersDialogFragment.SelectItem>() {

    /**
     * The model's id is passed to the base item as its key, so rows are told apart by company id
     * rather than by name.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val model: CompanyBlackListModel,
    ) : BaseSelectItem(model.id, selected)

    private var argument by argument<Argument>()

    /**
     * The view model is created lazily on first access, so argument must already hold its final
     * value by then; onAttach runs before onViewCreated, which is where the view model is first
     * used.
     */
    private val viewModel: BesidesEmployersViewModel by viewModel {
        parametersOf(
            argument.selectedItems
        )
    }

    override val title: String get() =
        "Кроме рекламодателей"

    override fun convertItemToString(item: SelectItem): String =
        item.model.name

    override val searchTextChanged: ((Editable) -> Unit)? =
        { viewModel.onSearchTextChanged(it.toString()) }

    override fun onSelectedItems(items: List<SelectItem>) {
        // The whole selection is replaced on each change, not merged, so the view model always
        // holds the list the base dialog reports.
        viewModel.selectedItems = items.map { it.model }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only replace the argument when the bundle actually carries one
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.companies.observe(::onUpdatedCompanies)
    }

    override fun onReadyButtonClick() {
        viewModel.clickReadyButton()
    }

    private fun onUpdatedCompanies(event: ContentEvent<List<CompanyBlackListModel>>) {
        event.setup(
            showProgressAction = ::showProgress,
            successAction = ::setupContent,
            errorAction = ::processThrowable
        )
    }

    /**
     * A row is checked when its id is in the current selection. For example, if the selection
     * holds id 5 and the models have ids 3 and 5, only the second row starts checked.
     */
    private fun setupContent(models: List<CompanyBlackListModel>) {
        val selectedItems = viewModel.selectedItems
        submitItemList(models.map { model ->
            SelectItem(
                selected = selectedItems.any { it.id == model.id },
                model = model
            )
        })
    }

    companion object {

        fun getInstance(
            models: List<CompanyBlackListModel>
        ): BesidesEmployersDialogFragment =
            BesidesEmployersDialogFragment().apply {
                argument = Argument(models)
            }

        fun getArgumentsBundle(
            models: List<CompanyBlackListModel>
        ): Bundle =
            bundleOf(ARGUMENT_KEY to Argument(models))

        /**
         * The listener is registered before navigating so it is already in place when the view
         * model publishes a result under the same key.
         */
        fun show(
            navigationManager: NavigationManager,
            models: List<CompanyBlackListModel>,
            onUpdatedModels: (List<CompanyBlackListModel>) -> Unit
        ) {
            navigationManager.setResultListener(
                key = BesidesEmployersViewModel.NAVIGATION_RESULT_KEY,
                listener = onUpdatedModels
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    fragmentId = R.id.actionShowBesidesEmployersDialog,
                    arguments = getArgumentsBundle(models)
                )
            }
        }

        private const val ARGUMENT_KEY = "argument"
    }

    /**
     * The argument is parcelable so it can travel in the navigation bundle.
     */
    @Parcelize
    data class Argument(
        var selectedItems: List<CompanyBlackListModel>
    ) : Parcelable
}
