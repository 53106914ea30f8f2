/*
 * Shows the favorites screen, where three tabs (saved searches, vacancies and companies) share one
 * RecyclerView, one empty view and one progress view. A tab button only asks
 * FavoriteVacanciesViewModel to select a tab. The switch happens when selectedTab emits back: the
 * fragment swaps the adapter, the empty-state texts and the load-state subscription, then reloads
 * that tab's data. Searches and vacancies arrive as PagingData for paging adapters. Companies
 * arrive as a plain list inside a ContentEvent with loading, success and error callbacks. Item
 * clicks are forwarded to the view models, and their results come back as observed events.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.melrazo.candidate.vacancies.R
import com.melrazo.candidate.vacancies.databinding.FragmentFavoriteVacanciesBinding
import com.melrazo.candidate.vacancies.presentation.adapter.FavoriteCompaniesAdapter
import com.melrazo.candidate.vacancies.presentation.adapter.FavoriteSearchesAdapter
import com.melrazo.candidate.vacancies.presentation.bottom_sheet.VacanciesAutoSearchBottomSheet
import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteCompaniesViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteVacanciesViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAction
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.core.R as CoreR
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel
import com.melrazo.core.domain.models.company.FavoriteCompanyModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.presentation.adapter.VacanciesForCandidateAdapter
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispose
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteVacanciesFragment : BaseBindingFragment<FragmentFavoriteVacanciesBinding>() {

    /**
     * Activity-scoped, so its favorites paging, authorization state and actions are shared with
     * other fragments of the same activity.
     */
    private val vacanciesAndFavoriteViewModel: VacanciesAndFavoriteViewModel by activityViewModel()

    private val favoriteVacanciesViewModel: FavoriteVacanciesViewModel by activityViewModel()

    /**
     * Scoped to this fragment, unlike the two above, so company list state does not outlive this
     * fragment.
     */
    private val favoriteCompaniesViewModel: FavoriteCompaniesViewModel by viewModel()

    /**
     * The adapters are fields of the fragment, so they outlive a destroyed view and are attached
     * to the recycler again on the next tab emission.
     */
    private val searchesAdapter by lazyUnsynchronized { FavoriteSearchesAdapter() }
    private val vacanciesAdapter by lazyUnsynchronized { VacanciesForCandidateAdapter() }
    private val companiesAdapter by lazyUnsynchronized { FavoriteCompaniesAdapter() }

    override val needToRegisterProcessOnBackPressed = false

    /**
     * The load-state subscription of whichever paging adapter is shown now; it is replaced on
     * every tab change.
     */
    private var adapterLoadStatesJob: Job? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoriteVacanciesBinding
        get() = FragmentFavoriteVacanciesBinding::inflate

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed with the view and registered
     * again when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureContent()

        configureButtons()

        subscribeToViewModelEvents()
    }

    /**
     * Only the two activity-scoped view models are told about the lost authorization; the
     * companies view model is not.
     */
    override fun onUnauthorized() {
        super.onUnauthorized()

        favoriteVacanciesViewModel.onUnauthorized()
        vacanciesAndFavoriteViewModel.onUnauthorized()
    }

    /**
     * The handlers only forward ids or models; navigation and favorite toggling happen in the view
     * models and return as observed events.
     */
    private fun configureContent() {
        searchesAdapter.apply {
            onItemClick = { vacanciesAndFavoriteViewModel.clickAutoSearchItem(it) }

            onItemOptionsClick = {
                vacanciesAndFavoriteViewModel.clickAutoSearchItemOptions(it)
            }
        }

        vacanciesAdapter.apply {
            setOnItemClick { vacancy ->
                vacanciesAndFavoriteViewModel.clickVacancyItem(vacancy)
            }

            setOnFavoriteClick { vacancy ->
                vacanciesAndFavoriteViewModel.clickVacancyFavoriteButton(vacancy)
            }
        }

        companiesAdapter.apply {
            onItemClick = { favoriteCompaniesViewModel.clickCompanyItem(it) }
            onFavoriteClick = { favoriteCompaniesViewModel.clickCompanyFavoriteButton(it) }
        }
    }

    /**
     * Clicks only request a selection; the view model's selectedTab emission drives the real UI
     * change in onSelectedTabUpdated.
     */
    private fun configureButtons() = binding.run {
        fragmentFavoriteVacanciesSearchesTab.setOnRippleClickListener {
            favoriteVacanciesViewModel.setSelectedSearchesTab()
        }

        fragmentFavoriteVacanciesVacanciesTab.setOnRippleClickListener {
            favoriteVacanciesViewModel.setSelectedVacanciesTab()
        }

        fragmentFavoriteVacanciesCompaniesTab.setOnRippleClickListener {
            favoriteVacanciesViewModel.setSelectedCompaniesTab()
        }
    }

    private fun subscribeToViewModelEvents() = favoriteVacanciesViewModel.run {
        selectedTab.observe(viewLifecycleOwner, ::onSelectedTabUpdated)
        needToRefresh.observe(viewLifecycleOwner, ::needToRefreshSearches)
        deletedVacanciesFilter.observe(viewLifecycleOwner, ::showDeletedFavoriteSearchEvent)
        createdVacanciesFilter.observe(viewLifecycleOwner, ::showSavedFavoriteSearchEvent)
        searchesPagingData.observe(viewLifecycleOwner, ::showSearchesPagingData)

        vacanciesAndFavoriteViewModel.run {
            actions.observe(viewLifecycleOwner, ::showVacanciesActionsEvent)
            // The authorization flag goes straight into the vacancies adapter, without a handler
            // in the fragment.
            authorized.observe(viewLifecycleOwner, vacanciesAdapter::setAuthorized)

            needToRefreshFavoritesVacancies.observe(viewLifecycleOwner, ::needToRefreshVacancies)
            changedFavorite.observe(viewLifecycleOwner, ::showChangedFavoriteEvent)
            favoritesPagingData.observe(viewLifecycleOwner, ::showVacanciesPagingData)
        }

        favoriteCompaniesViewModel.run {
            favoritesCompanies.observe(viewLifecycleOwner, ::showFavoritesCompaniesEvent)
        }
    }


    // Все события, связанные с работой с Избранным

    internal fun onSelectedTabUpdated(tab: FavoriteVacanciesViewModel.FavoritesTabs) = binding.run {
        // The active tab's button is disabled so it cannot be selected again; for COMPANIES the
        // searches and vacancies buttons stay enabled and the companies one is disabled.
        fragmentFavoriteVacanciesSearchesTab.isEnabled = tab != FavoriteVacanciesViewModel.FavoritesTabs.SEARCHES
        fragmentFavoriteVacanciesVacanciesTab.isEnabled = tab != FavoriteVacanciesViewModel.FavoritesTabs.VACANCIES
        fragmentFavoriteVacanciesCompaniesTab.isEnabled = tab != FavoriteVacanciesViewModel.FavoritesTabs.COMPANIES

        when (tab) {
            FavoriteVacanciesViewModel.FavoritesTabs.SEARCHES -> {
                // The load-state subscription is rebound before the adapter is swapped, so
                // progress and empty views follow the adapter being shown rather than the previous
                // one.
                createPagingDataAdapterLoadStates(searchesAdapter)
                fragmentFavoriteVacanciesEmpty.run {
                    setTitle(R.string.fragment_favorite_vacancies_searches_empty_title)
                    setDescription(R.string.fragment_favorite_vacancies_searches_empty_description)
                    setImage(CoreR.drawable.ic_no_favorites_searches)
                }
                fragmentFavoriteVacanciesRecycler.adapter = searchesAdapter
                // Every visit to the tab forces a refresh, so pages kept in the long-lived adapter
                // are reloaded.
                needToRefreshSearches(true)
            }

            FavoriteVacanciesViewModel.FavoritesTabs.VACANCIES -> {
                createPagingDataAdapterLoadStates(vacanciesAdapter)
                fragmentFavoriteVacanciesEmpty.run {
                    setTitle(R.string.fragment_favorite_vacancies_empty_title)
                    setDescription(R.string.fragment_favorite_vacancies_empty_description)
                    setImage(CoreR.drawable.ic_no_favorites_vacancies)
                }
                fragmentFavoriteVacanciesRecycler.adapter = vacanciesAdapter
                needToRefreshVacancies(true)
            }

            FavoriteVacanciesViewModel.FavoritesTabs.COMPANIES -> {
                // The companies adapter is not given to the paging helper, so this call only
                // cancels the previous subscription; progress and empty state for this tab come
                // from showFavoritesCompaniesEvent.
                createPagingDataAdapterLoadStates()
                fragmentFavoriteVacanciesEmpty.run {
                    setTitle(R.string.fragment_favorite_vacancies_companies_empty_title)
                    setDescription(R.string.fragment_favorite_vacancies_companies_empty_description)
                    setImage(CoreR.drawable.ic_no_favorites_companies)
                }
                fragmentFavoriteVacanciesRecycler.adapter = companiesAdapter
                // The answer arrives through favoritesCompanies, which is observed in
                // subscribeToViewModelEvents.
                favoriteCompaniesViewModel.requestGetFavoritesCompanies()
            }
        }
    }

    /**
     * False emissions are ignored; the tab switch also calls this with true directly.
     */
    internal fun needToRefreshSearches(need: Boolean) {
        if (need) {
            searchesAdapter.refresh()
        }
    }

    /**
     * Only an error handler is supplied, so failures of deleting a saved search reach
     * processThrowable.
     */
    internal fun showDeletedFavoriteSearchEvent(event: Event) =
        event.setup(errorAction = ::processThrowable)

    internal fun showSavedFavoriteSearchEvent(event: Event) =
        event.setup(errorAction = ::processThrowable)

    internal fun showSearchesPagingData(data: PagingData<VacancyAutoSearchFilterModel>) {
        // Submitted against the fragment's lifecycle, not the view's.
        searchesAdapter.submitData(lifecycle, data)
    }


    // Все события, связанные с работой с поисками по Вакансиям

    internal fun showVacanciesActionsEvent(action: VacanciesAction) {
        // Only the auto-search options action is handled; it opens the bottom sheet.
        when (action) {
            is VacanciesAction.ShowVacanciesAutoSearchOptions ->
                showVacanciesAutoSearchBottomSheet(action)
        }
    }


    // Все события, связанные с работой с Вакансиями

    internal fun needToRefreshVacancies(need: Boolean) {
        if (need) {
            vacanciesAdapter.refresh()
        }
    }

    internal fun showVacanciesPagingData(data: PagingData<VacancyLightModel>) {
        vacanciesAdapter.submitData(lifecycle, data)
    }

    /**
     * On failure the vacancies list is refreshed, so the shown favorite marks are reloaded, and
     * only then is the error reported.
     */
    internal fun showChangedFavoriteEvent(event: Event) {
        event.setup(errorAction = {
            needToRefreshVacancies(true)
            processThrowable(it)
        })
    }


    // Все события, связанные с работой с Компаниями

    internal fun showFavoritesCompaniesEvent(event: ContentEvent<List<FavoriteCompanyModel>>) {
        event.setup(
            showProgressAction = { show ->
                if (favoriteVacanciesViewModel.selectedTab.value == FavoriteVacanciesViewModel.FavoritesTabs.COMPANIES) {
                    showProgress(show)
                }
            },
            successAction = ::setupFavoritesCompanies,
            errorAction = ::processThrowable
        )
    }

    /**
     * The list is always submitted, but the empty view is shown only if the companies tab is still
     * selected. A reply that arrives after a tab switch would otherwise hide the recycler of
     * another tab. A non-empty list changes no visibility here.
     */
    internal fun setupFavoritesCompanies(items: List<FavoriteCompanyModel>) {
        companiesAdapter.submitList(items)
        if (favoriteVacanciesViewModel.selectedTab.value == FavoriteVacanciesViewModel.FavoritesTabs.COMPANIES
            && items.isEmpty()
        ) {
            showEmpty()
        }
    }


    // Общие методы

    internal fun showProgress(show: Boolean) = binding.run {
        // The empty view is always hidden, and progress and recycler are exclusive: show=true
        // makes the progress VISIBLE and the recycler GONE, and show=false does the reverse.
        fragmentFavoriteVacanciesEmpty.visibility = View.GONE
        fragmentFavoriteVacanciesProgress.visibility = View.VISIBLE.takeIf { show } ?: View.GONE
        fragmentFavoriteVacanciesRecycler.visibility = View.VISIBLE.takeIf { !show } ?: View.GONE
    }

    /**
     * Shared by the paging load-state callbacks and the companies handler, since all tabs use the
     * same three views.
     */
    internal fun showEmpty() = binding.run {
        fragmentFavoriteVacanciesEmpty.visibility = View.VISIBLE
        fragmentFavoriteVacanciesProgress.visibility = View.GONE
        fragmentFavoriteVacanciesRecycler.visibility = View.GONE
    }

    // Without an adapter the previous load states subscription is only cancelled
    private fun createPagingDataAdapterLoadStates(adapter: PagingDataAdapter<*, *>? = null) {
        // The old job is disposed first, so two adapters never drive the shared progress and empty
        // views at once.
        adapterLoadStatesJob?.dispose()
        adapter?.let {
            adapterLoadStatesJob = setPagingDataAdapterLoadStates(
                it,
                ::showProgress,
                ::showEmpty,
                ::processThrowable
            )
        }
    }


    // Все BottomSheets

    private fun showVacanciesAutoSearchBottomSheet(action: VacanciesAction.ShowVacanciesAutoSearchOptions) {
        // Edit and delete choices from the sheet go to the activity-scoped
        // FavoriteVacanciesViewModel rather than to the view model that raised the action.
        VacanciesAutoSearchBottomSheet.show(
            fragment = this,
            model = action.model,
            onSaveButtonClick = { favoriteVacanciesViewModel.clickFavoriteSearchSaveButton(it) },
            onDeleteButtonClick = { favoriteVacanciesViewModel.clickFavoriteSearchDeleteButton(it) }
        )
    }
}
