/*
 * Shows an employer's company tests in two tabs, active and archive, with a list, an empty state,
 * a progress view and an error label, and it passes user actions to CompanyTestsViewModel. An
 * optional preselected test arrives in a parcelable Argument, is read in onAttach and is handed to
 * the adapter once the binding is ready. Tab selection runs both ways: tapping a tab sends its
 * enum tag to the view model, and the view model's selectedTab stream selects the matching tab by
 * position. Action events open the options and delete-confirmation bottom sheets, and their
 * callbacks remove the item from the adapter before asking the view model to delete or restore it.
 */
package com.melrazo.employer.vacancies.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnTabSelectedListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.FragmentCompanyTestsBinding
import com.melrazo.employer.vacancies.presentation.adapter.CompanyTestsAdapter
import com.melrazo.employer.vacancies.presentation.bottom_sheet.ConfirmDeleteCompanyTestBottomSheet
import com.melrazo.employer.vacancies.presentation.extension.showCompanyTestOptionsBottomSheet
import com.melrazo.employer.vacancies.presentation.viewmodel.CompanyTestsAction
import com.melrazo.employer.vacancies.presentation.viewmodel.CompanyTestsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompanyTestsFragment : BaseBindingFragment<FragmentCompanyTestsBinding>() {

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * Stores the Argument under ARGUMENT_KEY, the key onAttach reads, so a fragment built from
         * this bundle gets its model. getInstance sets it through the argument delegate instead.
         */
        fun getArgumentsBundle(model: CompanyTestModel?): Bundle = bundleOf(ARGUMENT_KEY to Argument(model))

        fun getInstance(model: CompanyTestModel?): CompanyTestsFragment =
            CompanyTestsFragment().apply { argument = Argument(model) }
    }

    /**
     * Parcelable written by hand: writeToParcel writes only model, and createFromParcel reads it
     * back with Argument's class loader, so a null model survives the round trip.
     */
    data class Argument(val model: CompanyTestModel?) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = Creator()
        }

        class Creator : Parcelable.Creator<Argument> {
            override fun createFromParcel(source: Parcel): Argument =
                Argument(source.readParcelable(Argument::class.java.classLoader))

            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(model, flags)
        }
    }

    private val viewModel by viewModel<CompanyTestsViewModel>()

    /**
     * Read in bind(), so it must hold a value before onBindingReady runs.
     */
    private var argument: Argument by argument()

    private val adapter by lazyUnsynchronized { CompanyTestsAdapter() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCompanyTestsBinding
        get() = FragmentCompanyTestsBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws when the fragment has no arguments bundle. The parcelled
        // Argument replaces the current value only when the bundle contains ARGUMENT_KEY;
        // otherwise the value set through the delegate is kept.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { this.argument = it }
    }

    override fun onBindingReady(binding: FragmentCompanyTestsBinding) {
        setupToolbar(
            toolbar = binding.toolbar.root,
            title = getString(R.string.fragment_company_tests_title),
            actionIconResId = com.melrazo.core.R.drawable.ic_plus_blue,
            clickActionIconAction = viewModel::clickCreateCompanyTestButton
        )
        binding.tabs.apply {
            // Clearing first keeps exactly two tabs when the binding is inflated again, so tab
            // positions keep matching the enum ordinals that onSelectedTabUpdated uses.
            removeAllTabs()
            getTabs().forEach { addTab(it) }
            // The as? cast yields null for a tab without a Tabs tag, and that null is passed to
            // the view model unchanged.
            setOnTabSelectedListener({ tab ->
                viewModel.setSelectedTab(tab.tag as? CompanyTestsViewModel.Tabs)
            })
        }
        binding.empty.setButtonClick(viewModel::clickCreateCompanyTestButton)
        binding.bind()

        observe(viewModel.actions, ::showActionsEvent)
        observe(viewModel.selectedTab, ::onSelectedTabUpdated)
        observe(viewModel.companyTests, ::showCompanyTestsEvent)
        observe(viewModel.deletedCompanyTest, ::showDeletedCompanyTestEvent)
        observe(viewModel.restoredCompanyTest, ::showRestoredCompanyTestEvent)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the selected tab every time the fragment returns to the foreground, not only on
        // first display.
        viewModel.refreshSelectedTab()
    }

    override fun onBackPressed() {
        // Hands the adapter's current selection to the view model before super pops the fragment.
        viewModel.onBackPressedFragment(adapter.getSelectedModel())
        super.onBackPressed()
    }

    private fun FragmentCompanyTestsBinding.bind() {
        recycler.adapter = adapter.apply {
            onItemClick = viewModel::clickCompanyTestItem
            onItemOptionsButtonClick = viewModel::clickCompanyTestOptionsButton
            // Seeds the highlighted item from the argument, which may be null.
            setSelectedModel(argument.model)
        }
    }

    //region Events
    private fun showActionsEvent(action: CompanyTestsAction) {
        when (action) {
            is CompanyTestsAction.ShowInternetUnavailable -> showInternetUnavailable(action.isInternetAvailable)
            is CompanyTestsAction.ShowOptionsBottomSheet -> showOptionsBottomSheet(action)
            is CompanyTestsAction.ShowConfirmDeleteCompanyTestBottomSheet -> showConfirmDeleteCompanyTestBottomSheet(action)
        }
    }

    private fun showInternetUnavailable(isInternetAvailable: Boolean) {
        binding.apply {
            // Offline shows the label and hides the empty view, progress and list. Online only
            // hides the label and leaves the other views as they were.
            labelError.isVisible = isInternetAvailable.not()
            if (isInternetAvailable.not()) {
                empty.isVisible = false
                progress.isVisible = false
                recycler.isVisible = false
            }
        }
    }

    private fun onSelectedTabUpdated(tab: CompanyTestsViewModel.Tabs) {
        binding.tabs.apply {
            // Position lookup relies on getTabs adding ACTIVE at 0 and ARCHIVE at 1. Skipping a
            // tab that is already selected avoids a needless selectTab that could echo back
            // through the tab listener into setSelectedTab.
            val tabToSelect = getTabAt(tab.ordinal)
            if (tabToSelect != null && tabToSelect.isSelected.not()) {
                selectTab(tabToSelect)
            }
        }
    }

    private fun showCompanyTestsEvent(event: ContentEvent<List<CompanyTestModel>>) {
        event.setup(
            showProgressAction = ::showProgress,
            successAction = ::showCompanyTests,
            errorAction = ::processThrowable
        )
    }

    private fun showCompanyTests(
        companyTests: List<CompanyTestModel>
    ) {
        adapter.submitItems(companyTests)
        binding.apply {
            labelError.isVisible = false
            // Zero items shows the empty view with its create button and hides the list; one or
            // more does the reverse.
            empty.isVisible = companyTests.isEmpty()
            recycler.isVisible = companyTests.isNotEmpty()
        }
    }

    private fun showDeletedCompanyTestEvent(event: Event) {
        // Only failures need handling here, because the item was already removed from the adapter
        // when the request was made.
        event.setup(errorAction = ::processThrowable)
    }

    private fun showRestoredCompanyTestEvent(event: Event) {
        event.setup(errorAction = ::processThrowable)
    }
    //endregion

    private fun showProgress(show: Boolean) {
        binding.apply {
            labelError.isVisible = false
            empty.isVisible = false
            progress.isVisible = show
            // While loading, the list is hidden. When loading ends the list is shown again, and
            // the empty view stays hidden until content arrives.
            recycler.isVisible = show.not()
        }
    }

    private fun showOptionsBottomSheet(action: CompanyTestsAction.ShowOptionsBottomSheet) {
        showCompanyTestOptionsBottomSheet(
            model = action.companyTest,
            onEditButtonClick = action.onEditButtonClick,
            onArchiveButtonClick = ::onCompanyTestArchiveClick,
            onRestoreButtonClick = ::onCompanyTestRestoreClick,
            onDeleteButtonClick = action.onDeleteButtonClick,
        )
    }

    private fun showConfirmDeleteCompanyTestBottomSheet(action: CompanyTestsAction.ShowConfirmDeleteCompanyTestBottomSheet) {
        ConfirmDeleteCompanyTestBottomSheet.show(
            fragment = this,
            model = action.companyTest,
            onDeleteButtonClick = ::onCompanyTestArchiveClick
        )
    }

    private fun onCompanyTestArchiveClick(model: CompanyTestModel) {
        // The item leaves the list before the request completes. If the request fails, only
        // processThrowable runs, through the deleted or restored event.
        adapter.removeItem(model)
        viewModel.requestDeleteCompanyTest(model)
    }

    private fun onCompanyTestRestoreClick(model: CompanyTestModel) {
        adapter.removeItem(model)
        viewModel.requestRestoreCompanyTest(model)
    }

    private fun getTabs() = binding.tabs.run {
        listOf(
            newTab().apply {
                tag = CompanyTestsViewModel.Tabs.ACTIVE
                text = getString(R.string.fragment_company_tests_tab_active)
            },
            newTab().apply {
                tag = CompanyTestsViewModel.Tabs.ARCHIVE
                text = getString(R.string.fragment_company_tests_tab_archive)
            }
        )
    }
}
