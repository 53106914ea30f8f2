/*
 * Shows a company's profile with a tabbed, paged list of its vacancies, driven by a
 * CompanyViewModel built from the screen's company id and edit flag. The arguments are resolved in
 * onAttach, either from a plain id bundle or from a parcelled Argument, so they are in place
 * before the view model is first created. onBindingReady wires the views and subscribes to the
 * view model's streams, and each stream updates one part of the UI. Tab selection runs both ways:
 * user taps write the selected tab into the view model, and its selectedTab stream moves the
 * TabLayout without echoing back.
 */
package com.melrazo.core.presentation.fragment.companies

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import com.google.android.material.tabs.TabLayout
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentCompanyBinding
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.presentation.adapter.VacanciesForCandidateAdapter
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.fromHtml
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.newTab
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setOnTabSelectedListener
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.CompanyViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CompanyFragment : BaseBindingFragment<FragmentCompanyBinding>() {

    private var argument: Argument by argument()
    /**
     * The view model reads argument when it is first accessed, so argument must already be set by
     * onAttach or getInstance before any view work touches it.
     */
    private val viewModel: CompanyViewModel by viewModel { parametersOf(argument.companyId, argument.showEditButton) }
    private val adapter: VacanciesForCandidateAdapter by lazyUnsynchronized { VacanciesForCandidateAdapter() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCompanyBinding
        get() = FragmentCompanyBinding::inflate

    /**
     * Either bundle form fills the same argument, so both factory styles below lead to one view
     * model setup.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A full argument, if present, takes precedence over a plain company id
        requireArguments().takeIf { it.containsKey(COMPANY_ID_KEY) }?.getString(COMPANY_ID_KEY)?.let {
            argument = Argument(it)
        }
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let {
                argument = it
            }
    }

    /**
     * Wiring runs before the observers are registered, so the first emitted values find the
     * adapter, tabs and listeners ready.
     */
    override fun onBindingReady(binding: FragmentCompanyBinding) {
        setPagingDataAdapterLoadStates(adapter, ::showVacanciesProgress, processThrowable = ::processThrowable)

        binding.toolbar.apply {
            setupToolbar(root)

            buttonToolbar.setOnSingleClickListener(viewModel::clickFavoriteButton)
        }
        // The edit button is fixed by the argument at binding time; its click handler is only
        // attached once company content arrives.
        binding.fragmentBaseCompanyEditButton.visibility = if (argument.showEditButton) View.VISIBLE else View.GONE
        binding.fragmentBaseCompanyTabs.apply {
            // Tabs are built from the enum's declaration order, and that order defines the tab
            // indices.
            setTabs(this, CompanyViewModel.Tabs.entries)
            setOnTabSelectedListener(::onTabSelected)
        }
        binding.fragmentBaseCompanyVacanciesRecycler.apply {
            adapter = this@CompanyFragment.adapter.apply {
                setOnItemClick(viewModel::clickVacancyItem)
                setOnFavoriteClick(viewModel::clickVacancyFavoriteButton)
            }
        }

        observe(viewModel.authorized, ::onAuthorizedUpdated)
        observe(viewModel.selectedTab, ::onSelectedTabUpdated)
        observe(viewModel.company, ::showCompanyEvent)
        observe(viewModel.needToRefreshVacancies, ::needToRefreshVacancies)
        observe(viewModel.vacanciesPagingData, ::showVacanciesPagingData)
        observe(viewModel.changedFavoriteVacancies, ::showChangedFavoriteVacanciesEvent)
        observe(viewModel.changedFavoriteCompany, ::showChangedFavoriteCompanyEvent)
    }

    /**
     * The company is requested on every resume, so its data reloads each time the screen comes
     * back to the foreground.
     */
    override fun onResume() {
        super.onResume()

        viewModel.requestGetCompany()
    }

    /**
     * The favorite button shows only for an authorized user outside edit mode; for example,
     * authorized true with showEditButton true hides it.
     */
    private fun onAuthorizedUpdated(authorized: Boolean) {
        adapter.setAuthorized(authorized)

        binding.toolbar.buttonToolbar.visibility = if (authorized && !argument.showEditButton) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
    }

    /**
     * The listener is removed while the tab is selected in code, so the programmatic selection
     * doesn't call onTabSelected and write the same tab back to the view model.
     */
    private fun onSelectedTabUpdated(tab: CompanyViewModel.Tabs) {
        binding.fragmentBaseCompanyTabs.apply {
            getTabView(this, tab)?.let {
                if (!it.isSelected) {
                    clearOnTabSelectedListeners()
                    selectTab(it)
                    setOnTabSelectedListener(::onTabSelected)
                }
            }
        }
    }

    private fun showVacanciesPagingData(pagingData: PagingData<VacancyLightModel>) {
        // Passing the fragment lifecycle lets the adapter stop collecting pages when the fragment
        // is destroyed.
        adapter.submitData(lifecycle, pagingData)
    }

    /**
     * A failed vacancy favorite change reloads the vacancy pages before the error is handled.
     */
    private fun showChangedFavoriteVacanciesEvent(event: Event) {
        event.setup(errorAction = {
            needToRefreshVacancies(true)
            processThrowable(it)
        })
    }

    private fun showChangedFavoriteCompanyEvent(event: Event) {
        // The toolbar button stays disabled while a company favorite change is loading, which
        // blocks repeated toggles until the result arrives.
        binding.toolbar.buttonToolbar.isEnabled = event !is Event.Loading

        event.setup(errorAction = ::processThrowable)
    }

    private fun showCompanyEvent(event: ContentEvent<CompanyModel>) {
        event.setup(::showProgress, successAction = ::setupContent, errorAction = ::processThrowable)
    }

    /**
     * A false value is ignored; only true triggers a reload of the paging adapter.
     */
    private fun needToRefreshVacancies(refresh: Boolean) {
        if (refresh) {
            adapter.refresh()
        }
    }

    private fun onTabSelected(tab: TabLayout.Tab) {
        // The safe cast yields null when a tab's tag isn't a Tabs entry, and that null is assigned
        // as is.
        viewModel.setSelectedTab(tab.tag as? CompanyViewModel.Tabs)
    }

    /**
     * Progress and content are shown exclusively: one is visible while the other is gone.
     */
    private fun showProgress(show: Boolean) {
        binding.fragmentBaseCompanyProgress.visibility = if (show) View.VISIBLE else View.GONE
        binding.fragmentBaseCompanyContent.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * The toolbar icon follows company.inFavorite, and a null info leaves the description empty.
     */
    private fun setupContent(company: CompanyModel) {
        binding.toolbar.buttonToolbar.setImageResource(
            if (company.inFavorite) R.drawable.ic_favorite else R.drawable.ic_misc_favorites
        )

        binding.apply {
            fragmentBaseCompanyLogo.loadImage(company.iconUrl, R.drawable.ic_logo_placeholder, true)

            fragmentBaseCompanyTitle.text = company.name
            fragmentBaseCompanySubtitle.text = company.fullName
            fragmentBaseCompanyDescription.text = company.info?.fromHtml()

            fragmentBaseCompanyEditButton.setOnSingleClickListener(viewModel::clickEditButton)
            fragmentBaseCompanyDetailsButton.setOnSingleClickListener(viewModel::clickDetailsButton)
            fragmentBaseCompanyDetailsStatus.setStatus(company.status)
        }
    }

    private fun showVacanciesProgress(show: Boolean) {
        binding.fragmentBaseCompanyVacanciesProgress.visibility = if (show) View.VISIBLE else View.GONE
        binding.fragmentBaseCompanyVacanciesRecycler.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * The tab list is kept in the layout's tag so that getTabView can map an enum entry back to
     * its tab index.
     */
    private fun setTabs(tabLayout: TabLayout, tabs: List<CompanyViewModel.Tabs>) {
        tabLayout.tag = tabs

        tabLayout.removeAllTabs()
        tabs.map { tabLayout.newTab(it, getString(it.titleResId)) }.forEach { tabLayout.addTab(it) }
    }

    private fun getTabView(tabLayout: TabLayout, tag: CompanyViewModel.Tabs): TabLayout.Tab? {
        val tags = (tabLayout.tag as List<*>).mapNotNull { if (it is CompanyViewModel.Tabs) it else null }

        // An entry missing from the tag list gives index -1, so getTabAt returns null and
        // onSelectedTabUpdated does nothing.
        return tabLayout.getTabAt(tags.indexOf(tag))
    }

    companion object {

        private const val COMPANY_ID_KEY = "companyId"
        private const val ARGUMENT_KEY = "argument"

        /**
         * This factory sets argument directly, without going through the bundle keys that onAttach
         * reads.
         */
        fun getInstance(companyId: String, showEditButton: Boolean = false): CompanyFragment {
            return CompanyFragment().apply {
                this.argument = Argument(companyId, showEditButton)
            }
        }

        fun getArgumentsBundle(companyId: String, showEditButton: Boolean = false): Bundle {
            // The literal key here is equal to ARGUMENT_KEY, which is the key onAttach reads a
            // parcelled Argument from.
            return bundleOf("argument" to Argument(companyId, showEditButton))
        }

        fun getArgumentsBundle(companyId: String): Bundle {
            // This bundle carries only the id, so onAttach builds an Argument with showEditButton
            // left false.
            return bundleOf(COMPANY_ID_KEY to companyId)
        }
    }

    /**
     * Parcelize makes Argument storable in a Bundle, which the ARGUMENT_KEY form depends on.
     */
    @Parcelize
    private data class Argument(
        val companyId: String,
        val showEditButton: Boolean = false
    ) : Parcelable
}
